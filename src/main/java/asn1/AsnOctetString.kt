/*
 * Holds an OCTET STRING's bytes under universal tag 4 and encodes them as a header carrying the
 * byte count, followed by the bytes unchanged.
 */
package asn1

import app.bytes.Buffer
import app.codec.toHexString

/** ASN.1 Octet String.
 *  @property value Bytes of this [AsnOctetString].
 */
class AsnOctetString(private val value: ByteArray) : AsnPrimitive(4) {

    override fun encode(builder: Buffer) {
        ASN1Writer.writeHeader(builder, tag, encoding, value.size)
        builder.write(value)
    }

    /**
     * Compares array contents rather than array identity.
     */
    override fun equals(other: Any?): Boolean =
        other is AsnOctetString && other.value.contentEquals(this.value)

    override fun hashCode(): Int = value.contentHashCode()

    override fun toString(): String = "ASN1OctetString(${value.toHexString()})"

    companion object {
        fun create(content: ByteArray): AsnOctetString = AsnOctetString(content)
    }
}
