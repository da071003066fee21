package asn1

import app.bytes.Buffer
import bytes.readBytes

/** ASN.1 Sequence (i.e. list).
 *  @property elements Elements of the list.
 */
class AsnSequence(val elements: List<AsnElement>) :
    AsnElement(TagClass.UNIVERSAL, Encoding.CONSTRUCTED, 16) {

    /**
     * Children are encoded into a separate buffer first because the header needs the total content
     * length before any content is written.
     */
    override fun encode(builder: Buffer) {
        // encode contents to bytes first
        val contentBuffer = Buffer()
        for (it in elements) {
            it.encode(contentBuffer)
        }

        val contentBytes = contentBuffer.build().readBytes()
        ASN1Writer.writeHeader(builder, tag, encoding, contentBytes.size)

        // Write contents into the builder
        builder.write(contentBytes)
    }

    /**
     * Equality and hash follow list order.
     */
    override fun equals(other: Any?): Boolean =
        other is AsnSequence && other.elements == this.elements

    override fun hashCode(): Int = elements.hashCode()

    override fun toString(): String =
        "ASN1Sequence(${elements.joinToString(", ", transform = { it.toString() })})"

    companion object {
        /**
         * Content is parsed into child elements.
         */
        fun create(content: ByteArray): AsnSequence = AsnSequence(ASN1Writer.parseElements(content))
    }

}
