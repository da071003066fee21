package app.presentation.common

/** The fewest characters of an eKey vault PIN. */
const val PIN_MIN_LENGTH = 4

/** An entered PIN is complete once it holds [PIN_MIN_LENGTH] characters. */
fun String.isPinComplete(): Boolean = length >= PIN_MIN_LENGTH

/** A new PIN is complete and holds no blanks. */
fun String.isValidPin(): Boolean = isPinComplete() && none { it.isWhitespace() }
