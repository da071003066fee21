/*
 * Keeps an element of any tag class, encoding and tag as uninterpreted content bytes so it can be
 * written back out. Unlike the primitives, its header goes through writeTaggedHeader, which also
 * receives the tag class.
 */
package asn1

import app.bytes.Buffer
import app.codec.toHexString

/** @param cls Tag class.
 *  @param enc Encoding.
 *  @param tag Tag value.
 *  @property content Raw content bytes.
 */
class AsnRawObject(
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
        other is AsnRawObject && (other.tagClass == this.tagClass) && other.encoding == this.encoding && (other.tag == this.tag) && (other.content.contentEquals(
            this.content
        ))

    /**
     * Hashing only the content is consistent with equals, which checks all four fields.
     */
    override fun hashCode(): Int = content.contentHashCode()

    override fun toString(): String = "ASN1RawObject(${tagClass}, ${encoding}, ${tag}, ${
        content.toHexString()
    })"

}
