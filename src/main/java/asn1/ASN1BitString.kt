/*
 * Models an ASN.1 BIT STRING with tag 3 as a count of unused trailing bits plus the data bytes. It
 * encodes as a header, one unused-bits octet and then the bytes, and fromContent reverses this by
 * reading the first content octet as that count.
 */
package asn1

import app.bytes.Buffer
import app.codec.appendAll
import app.codec.appendUInt8Checked

class ASN1BitString(private val unusedBits: Int, private val bytes: ByteArray): AsnPrimitive(3) {

  override fun encode(builder: Buffer) {
    // The length counts the bytes plus one for the unused-bits octet that precedes them.
    ASN1Writer.writeHeader(builder, tag, encoding, bytes.size + 1)
    builder.appendUInt8Checked(unusedBits)
    builder.appendAll(bytes)
  }

  fun getBytes(): ByteArray {
    return bytes
  }

  override fun equals(other: Any?): Boolean {
    return other is ASN1BitString && other.unusedBits == unusedBits && other.bytes.contentEquals(bytes)
  }

  fun toBitString(): String {
    val bits: StringBuilder = StringBuilder()
    for (i in bytes.indices) {
      // For example, with unusedBits 3 and a last byte of 0b10110000, only bits 7 down to 3 are
      // emitted, giving 10110.
      val keep = if(i == bytes.size - 1) unusedBits else 0
      val byte = bytes[i].toInt()
      // Most significant bit first; the unused low bits of the last byte are skipped
      for (j in (keep..7).reversed()) {
        bits.append(if ((byte and (1 shl j)) != 0) "1" else "0")
      }
    }
    return bits.toString()
  }

  override fun hashCode(): Int {
    return bytes.contentHashCode()
  }

  override fun toString(): String {
    return "ASN1BitString(${toBitString()})"
  }

  companion object {
    fun fromContent(content: ByteArray): ASN1BitString {
      return ASN1BitString(content[0].toInt(), content.copyOfRange(1, content.size))
    }
  }
}
