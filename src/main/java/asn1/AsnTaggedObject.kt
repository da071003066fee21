/*
 * Carries an element with an explicit tag class, encoding and tag, plus opaque content bytes. It
 * is written through writeTaggedHeader, so the class is part of the header; create is a plain
 * factory for the constructor.
 */
package asn1

import app.bytes.Buffer
import app.codec.toHexString

/** Tagged ASN.1 object.
 *  @property content Bytes of this [AsnTaggedObject].
 */
class AsnTaggedObject(
    cls: TagClass,
    enc: Encoding,
    tag: Int,
    private val content: ByteArray,
) :
    AsnElement(cls, enc, tag) {

    override fun encode(builder: Buffer) {
        ASN1Writer.writeTaggedHeader(builder, tagClass, encoding, tag, content.size)
        builder.write(content)
    }

    override fun equals(other: Any?): Boolean =
        other is AsnTaggedObject && (other.tagClass == this.tagClass) && (other.encoding == this.encoding) && (other.tag == this.tag) && (other.content.contentEquals(
            this.content
        ))

    /**
     * Combines tag class, encoding, tag and the content hash with the 31-multiplier scheme, so
     * every field that equals compares also feeds the hash.
     */
    override fun hashCode(): Int {
        var result = tagClass.value
        result = 31 * result + encoding.value
        result = 31 * result + tag
        result = 31 * result + content.contentHashCode()
        return result
    }

    override fun toString(): String =
        "ASN1TaggedObject(cls=$tagClass, tag=$tag, content=${content.toHexString()})"

    companion object {
        fun create(cls: TagClass, enc: Encoding, tag: Int, content: ByteArray): AsnTaggedObject =
            AsnTaggedObject(cls, enc, tag, content)
    }
}
