package util

/** A copy of the list that later changes to either list leave the other untouched. */
fun <T> copyList(list: List<T>): List<T> = ArrayList(list)
