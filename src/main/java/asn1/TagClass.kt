/*
 * Maps the top two bits (mask 0xC0) of an identifier octet to one of four classes; for example,
 * 0xA0 gives CONTEXT_SPECIFIC.
 */
package asn1

enum class TagClass(val value: Int) {
    UNIVERSAL(0x00),
    APPLICATION(0x40),
    CONTEXT_SPECIFIC(0x80),
    PRIVATE(0xC0);

    companion object {
        fun fromIdOctet0(idOctet0: Byte): TagClass {
            val value0 = idOctet0.toInt() and 0xC0
            return TagClass.entries.first { it.value == value0 }
        }
    }
}
