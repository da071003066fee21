/*
 * Each helper throws at once with the given message and never returns normally, despite the Unit
 * return type.
 */
package util.collection

import java.util.NoSuchElementException

internal fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

internal fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

internal fun throwIndexOutOfBounds(message: String) {
    throw IndexOutOfBoundsException(message)
}

internal fun throwNoSuchElement(message: String) {
    throw NoSuchElementException(message)
}
