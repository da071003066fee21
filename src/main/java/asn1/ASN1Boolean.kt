package asn1

import app.bytes.Buffer
import app.codec.appendUByte

class ASN1Boolean(private val value: Boolean): AsnPrimitive(1) {
    override fun encode(buf: Buffer) {
        ASN1Writer.writeHeader(buf, 1, encoding, 1)
        // There is a a single content octet with the value 0 representing false and any value
        // (e.g. 0xff) representing true.
        buf.appendUByte((if(value) 0xff else 0).toUByte())
    }

    override fun equals(other: Any?): Boolean {
        return other is ASN1Boolean && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "ASN1Boolean($value)"
    }

    companion object {
        /**
         * @throws IllegalArgumentException if content is invalid
         */
        fun fromContent(content: ByteArray): ASN1Boolean {
            return when {
                content.size != 1  -> throw IllegalArgumentException("Content size is ${content.size}, expected 1")
                content[0].toInt() == 0 -> ASN1Boolean(false)
                // Only 0xff is accepted for true, so a non-zero value other than 0xff is rejected.
                // The encoder writes 0xff, so its output decodes back.
                content[0] == 0xff.toByte() -> ASN1Boolean(true)
                else -> throw IllegalArgumentException("Content value is ${content[0].toInt()}, expected 0x00 or 0xff")
            }
        }
    }
}
