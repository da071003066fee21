/*
 * Holds lookup tables of hex digits and a ByteArray extension that passes its formatting options
 * on to HexFormatter.format.
 */
package app.codec

val lowerHexDigits = "0123456789abcdef".toCharArray()
val upperHexDigits = "0123456789ABCDEF".toCharArray()

fun ByteArray.toHexString(
    upperCase: Boolean = false,
    byteDivider: String = "",
    decodeAsString: Boolean = false,
): String = HexFormatter.format(
    bytes = this,
    upperCase = upperCase,
    byteDivider = byteDivider,
    decodeAsString = decodeAsString
)
