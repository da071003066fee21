/*
 * Turns a Long into the shortest big-endian two's-complement byte array. All eight bytes are
 * written, then reversed, then leading bytes are dropped while they only repeat the sign.
 */
package asn1

import app.bytes.Buffer
import bytes.readBytes

/** Encode an ASN.1 INTEGER (two's-complement, minimal octets). */
fun encodeLong(value: Long): ByteArray {
    val buffer = Buffer()
    for (i in 0..7) {
        val byte = (value shr (i * 8) and 0xff).toByte()
        buffer.writeByte(byte)
    }
    // bytes were written least significant first; reverse to big-endian
    val buf = buffer.build().readBytes().reversedArray()

    // signed handling
    return if (value >= 0) {
        var skipBytes = 0
        for (i in 0..6) {
            buf[i].toInt().and(0xff).let { b ->
                val next = buf[i + 1].toInt()
                // A leading 00 is dropped only if the next byte's top bit is clear. So 128 keeps
                // 00 80, and 0 keeps one byte because the loop stops at index 6.
                if (b == 0 && next and 0x80 == 0) skipBytes++ else return buf.copyOfRange(
                    skipBytes,
                    8
                )
            }
        }
        buf.copyOfRange(skipBytes, 8)
    } else {
        var skipBytes = 0
        for (i in 0..6) {
            buf[i].toInt().and(0xff).let { b ->
                val next = buf[i + 1].toInt()
                // A leading FF is dropped only if the next byte's top bit is set, so -1 shrinks to
                // FF and -129 to FF 7F.
                if (b == 0xFF && next and 0x80 != 0) skipBytes++ else return buf.copyOfRange(
                    skipBytes,
                    8
                )
            }
        }
        buf.copyOfRange(skipBytes, 8)
    }
}
