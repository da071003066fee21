/*
 * Represents ASN.1 NULL under universal tag 5; it has no content, so encoding writes only a header
 * with length 0.
 */
package asn1

import app.bytes.Buffer

/** ASN.1 Null.
 */
class AsnNull : AsnPrimitive(5) {

    override fun encode(builder: Buffer) =
        ASN1Writer.writeHeader(builder, tag, encoding, 0)

    override fun equals(other: Any?): Boolean =
        other is AsnNull

    override fun hashCode(): Int = 0

    override fun toString(): String = "ASN1Null()"

    companion object {
        /**
         * Rejects any non-empty content, since a NULL carries no bytes.
         */
        fun create(content: ByteArray): AsnNull {
            if (content.isNotEmpty()) {
                throw IllegalArgumentException("Content size is ${content.size}, expected 0")
            }
            return AsnNull()
        }
    }
}
