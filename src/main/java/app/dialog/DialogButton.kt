package app.dialog

/**
 * Enum representing the types of action buttons available in a dialog.
 */
enum class DialogButton(private val index: Int) {
    POSITIVE(0),
    NEGATIVE(1),
    NEUTRAL(2);

    companion object Factory {
        /**
         * Creates a [DialogButton] from its index value.
         *
         * @param index The index value of the button.
         * @return The corresponding [DialogButton].
         * @throws IndexOutOfBoundsException if the index is not valid.
         */
        fun fromIndex(index: Int): DialogButton {
            // Values 0 to 2 map to the constants in declaration order; anything else, including
            // negative values, throws instead of returning null.
            return when (index) {
                0 -> POSITIVE
                1 -> NEGATIVE
                2 -> NEUTRAL
                else -> throw IndexOutOfBoundsException("$index is not an action button index.")
            }
        }
    }
}
