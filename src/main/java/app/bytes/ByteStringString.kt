/*
 * Decodes a ByteArrays value's bytes into a String with the given charset.
 */
package app.bytes

import java.nio.charset.Charset

fun ByteArrays.asString(charset: Charset): String = String(toByteArray(), charset)
