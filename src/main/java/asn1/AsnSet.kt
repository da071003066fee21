/*
 * Represents an ASN.1 SET, universal tag 17 and constructed, as a list of child elements. create
 * parses content bytes into children, and encode writes them back in list order.
 */
package asn1

import app.bytes.Buffer
import bytes.readBytes

/** ASN.1 Set.
 *  @property elements Elements of the set.
 */
class AsnSet(private val elements: List<AsnElement>) :
    AsnElement(TagClass.UNIVERSAL, Encoding.CONSTRUCTED, 17) {

    /**
     * Children are encoded into a separate buffer first because the header needs the total content
     * length before anything reaches builder.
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

    override fun equals(other: Any?): Boolean =
        other is AsnSet && other.elements == this.elements

    override fun hashCode(): Int = elements.hashCode()

    override fun toString(): String =
        "ASN1Set(${elements.joinToString(", ", transform = { it.toString() })})"

    companion object {
        fun create(content: ByteArray): AsnSet = AsnSet(ASN1Writer.parseElements(content))
    }

}
