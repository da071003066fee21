/*
 * Holds a string under a caller-chosen tag. create turns content bytes into text with
 * decodeString, and encode turns the text back into bytes with encodeString.
 */
package asn1

import app.bytes.Buffer
import strings.decodeString
import strings.encodeString

/** ASN.1 String.
 *  @property value String value.
 *  @property tag Tag of this [AsnString].
 */
class AsnString(private val value: String, tag: Int) : AsnPrimitive(tag) {

    override fun encode(builder: Buffer) {
        // The header length is taken from the encoded bytes, not from the string.
        val asBytes = encodeString(value)
        ASN1Writer.writeHeader(builder, tag, encoding, asBytes.size)
        builder.write(asBytes)
    }

    override fun equals(other: Any?): Boolean =
        other is AsnString && other.tag == this.tag && other.value == this.value

    /**
     * Hashing only value is consistent with equals, which also compares the tag.
     */
    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "ASN1String($tag, \"$value\")"

    companion object {
        fun create(content: ByteArray, tag: Int): AsnString =
            AsnString(decodeString(content), tag)
    }
}
