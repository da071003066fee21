/*
 * Renders bytes as two hex digits each, joined by a divider, and can add the bytes decoded as
 * UTF-8 in quotes and parentheses.
 */
package app.codec

object HexFormatter {

    fun format(bytes: ByteArray, upperCase: Boolean, byteDivider: String, decodeAsString: Boolean): String = buildString(bytes.size * 2) {
        print(bytes, upperCase, byteDivider)
        if (decodeAsString) {
            val asString = bytes.decodeToString().toList().map {
                // Control characters and white space print as '.'.
                if (it.isISOControl() || it.isWhitespace()) '.' else it
            }.joinToString("")
            append(" (\"$asString\")")
        }
    }

    private fun StringBuilder.print(bytes: ByteArray, upperCase: Boolean, byteDivider: String) {
        bytes.forEachIndexed { index, byte ->
            val hexDigits = if (upperCase) upperHexDigits else lowerHexDigits

            // The divider goes only between bytes, so [1, 2] with ':' gives 01:02.
            if (index != 0) {
                append(byteDivider)
            }

            // The mask runs before the shift, so byte -1 gives 255 shr 4 = 15, which is the digit
            // 'f'.
            append(hexDigits[byte.toInt() and 0xFF shr 4])
            append(hexDigits[byte.toInt() and 0x0F])
        }
    }

}
