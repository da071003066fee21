/*
 * Maps bit 0x20 of an identifier octet to primitive or constructed; for example, 0x30 gives
 * CONSTRUCTED.
 */
package asn1

enum class Encoding(val value: Int) {
    PRIMITIVE(0x00),
    CONSTRUCTED(0x20);

    companion object {
        fun fromIdOctet0(idOctet0: Byte): Encoding {
            val value0 = idOctet0.toInt() and 0x20
            return Encoding.entries.first { it.value == value0 }
        }
    }
}
