package util

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
