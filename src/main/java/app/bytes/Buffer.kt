package app.bytes

import java.io.ByteArrayOutputStream

/**
 * A growable byte buffer: bytes are appended at the end in the order written, and [build] hands out
 * everything written so far.
 */
class Buffer {
    private val out = ByteArrayOutputStream()

    fun write(bytes: ByteArray) = out.write(bytes)

    fun writeByte(byte: Byte) = out.write(byte.toInt())

    fun build(): ByteArrays = ByteArrays.of(out.toByteArray())
}
