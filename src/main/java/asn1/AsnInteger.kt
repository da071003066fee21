/*
 * Represents an ASN.1 INTEGER as raw content bytes, built either from bytes directly or from a
 * Long through encodeLong. Encoding writes a header carrying the byte count, then the bytes
 * themselves.
 */
package asn1

import app.bytes.Buffer
import app.codec.toHexString

/** ASN.1 Integer.
 *  @property value Bytes of this [AsnInteger].
 *  @property tag Tag of this [AsnInteger].
 */
class AsnInteger(val value: ByteArray, tag: Int = UniversalTag.INTEGER.tag) :
    AsnPrimitive(tag) {

    override fun encode(builder: Buffer) {
        ASN1Writer.writeHeader(builder, tag, encoding, value.size)
        builder.write(value)
    }

    /**
     * Long values go through encodeLong, so 128 is stored as the two bytes 00 80.
     */
    constructor(longValue: Long, tag: Int = UniversalTag.INTEGER.tag) : this(
        encodeLong(longValue),
        tag
    )

    override fun equals(other: Any?): Boolean =
        other is AsnInteger && other.tag == this.tag && other.value.contentEquals(
            this.value
        )

    /**
     * Hashing only the bytes stays consistent with equals, which also compares the tag.
     */
    override fun hashCode(): Int = value.contentHashCode()

    override fun toString(): String = "ASN1Integer($tag, ${value.toHexString()})"

    companion object {
        fun create(content: ByteArray, tag: Int): AsnInteger = AsnInteger(content, tag)
    }
}
