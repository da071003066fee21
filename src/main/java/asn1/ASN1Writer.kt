package asn1

import app.bytes.Buffer

/**
 * DER headers (identifier and length octets) for the elements, and the parse of a constructed
 * element's content back into elements.
 */
object ASN1Writer {

    /** Header of a universal-class element. */
    fun writeHeader(builder: Buffer, tag: Int, encoding: Encoding, length: Int) =
        writeTaggedHeader(builder, TagClass.UNIVERSAL, encoding, tag, length)

    fun writeTaggedHeader(builder: Buffer, tagClass: TagClass, encoding: Encoding, tag: Int, length: Int) {
        val id = tagClass.value or encoding.value
        if (tag < 0x1F) {
            builder.writeByte((id or tag).toByte())
        } else {
            // High tag numbers: 0x1F, then the number in base 128, most significant group first.
            builder.writeByte((id or 0x1F).toByte())
            base128(tag.toLong()).forEach { builder.writeByte(it) }
        }
        if (length < 0x80) {
            builder.writeByte(length.toByte())
        } else {
            // Long form: 0x80 plus the count of length octets, then the length big-endian.
            val octets = (3 downTo 0).map { (length shr (it * 8)).toByte() }.dropWhile { it.toInt() == 0 }
            builder.writeByte((0x80 or octets.size).toByte())
            octets.forEach { builder.writeByte(it) }
        }
    }

    private fun base128(value: Long): List<Byte> {
        val groups = mutableListOf((value and 0x7F).toByte())
        var rest = value ushr 7
        while (rest != 0L) {
            groups.add(0, ((rest and 0x7F) or 0x80).toByte())
            rest = rest ushr 7
        }
        return groups
    }

    /**
     * Reads every element of [content] in order.
     * @throws IllegalArgumentException if an element's header or length runs past the content
     */
    fun parseElements(content: ByteArray): List<AsnElement> {
        val elements = mutableListOf<AsnElement>()
        var pos = 0
        fun next(): Int {
            require(pos < content.size) { "Truncated ASN.1 content at offset $pos" }
            return content[pos++].toInt() and 0xFF
        }
        while (pos < content.size) {
            val id = next()
            val cls = TagClass.fromIdOctet0(id.toByte())
            val enc = Encoding.fromIdOctet0(id.toByte())
            var tag = id and 0x1F
            if (tag == 0x1F) {
                tag = 0
                do {
                    val b = next()
                    tag = (tag shl 7) or (b and 0x7F)
                } while (b and 0x80 != 0)
            }
            var length = next()
            if (length and 0x80 != 0) {
                val count = length and 0x7F
                require(count in 1..4) { "Unsupported ASN.1 length of $count octets" }
                length = 0
                repeat(count) { length = (length shl 8) or next() }
            }
            require(length >= 0 && length <= content.size - pos) { "ASN.1 length $length exceeds the content" }
            val body = content.copyOfRange(pos, pos + length)
            pos += length
            elements.add(create(cls, enc, tag, body))
        }
        return elements
    }

    private fun create(cls: TagClass, enc: Encoding, tag: Int, body: ByteArray): AsnElement = when {
        cls != TagClass.UNIVERSAL -> AsnTaggedObject.create(cls, enc, tag, body)
        tag == 1 -> ASN1Boolean.fromContent(body)
        tag == UniversalTag.INTEGER.tag || tag == UniversalTag.ENUMERATED.tag -> AsnInteger.create(body, tag)
        tag == 3 -> ASN1BitString.fromContent(body)
        tag == 4 -> AsnOctetString.create(body)
        tag == 5 -> AsnNull.create(body)
        tag == 16 -> AsnSequence.create(body)
        tag == 17 -> AsnSet.create(body)
        tag in STRING_TAGS -> AsnString.create(body, tag)
        else -> AsnRawObject(cls, enc, tag, body)
    }

    /** UTF8String, NumericString, PrintableString, IA5String, UTCTime, GeneralizedTime, VisibleString. */
    private val STRING_TAGS = setOf(12, 18, 19, 22, 23, 24, 26)
}
