package app.presentation.common

/**
 * Stand-in for the app's hook-tool check: the product's list of hook signatures is hidden from the
 * reader and not in this tree, so this knows no signatures and finds none.
 */
object StringCodec {
    fun containsHookSignature(text: String): Boolean = false
}
