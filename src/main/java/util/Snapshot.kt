package util

/** A copy of the list as it is now, unaffected by later changes to the list. */
fun <T> List<T>.snapshot(): List<T> = toList()
