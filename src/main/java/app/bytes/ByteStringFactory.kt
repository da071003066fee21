/*
 * Builds and inspects ByteArrays values; an empty vararg goes through empty().
 */
package app.bytes

fun empty(): ByteArrays = ByteArrays.empty()

fun of(vararg bytes: Byte): ByteArrays = if (bytes.isEmpty()) empty() else ByteArrays.of(bytes)
/**
 * Byte 0xE9 masks to 233, giving 'é'.
 */
fun ByteArrays.toLatinString(): String = this.toByteArray().let { b -> CharArray(b.size) { (b[it].toInt() and 0xFF).toChar() }.concatToString() }
fun ByteArrays.isEmpty(): Boolean = size() == 0
