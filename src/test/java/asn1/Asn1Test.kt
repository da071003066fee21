package asn1

import app.bytes.Buffer
import app.codec.appendInt32
import app.codec.appendUInt16
import app.codec.toHexString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class Asn1Test {
    private fun AsnElement.der() = Buffer().also { encode(it) }.build().toByteArray().toHexString()

    @Test fun integersAreMinimalTwosComplementAndSequencesParseBack() {
        assertEquals("02020080", AsnInteger(128L).der())
        val seq = AsnSequence(listOf(AsnInteger(-129L), AsnNull(), AsnString("A", 12)))
        assertEquals("30090202ff7f05000c0141", seq.der())
        assertEquals(seq, AsnSequence.create(Buffer().also { seq.encode(it) }.build().toByteArray().copyOfRange(2, 11)))
    }

    @Test fun rawObjectKeepsItsTagClass() {
        assertEquals("c10105", AsnRawObject(TagClass.PRIVATE, Encoding.PRIMITIVE, 1, byteArrayOf(5)).der())
    }

    @Test fun longContentUsesLongFormLength() {
        assertEquals("0481c8", AsnOctetString(ByteArray(200)).der().take(6))
        assertThrows(IllegalArgumentException::class.java) { ASN1Writer.parseElements(byteArrayOf(4, 5, 1)) }
    }

    @Test fun appendIsBigEndianAndRejectsOutOfRangeBeforeWriting() {
        val buf = Buffer().appendInt32(-2)
        assertThrows(IllegalArgumentException::class.java) { buf.appendUInt16(0x10000u) }
        assertEquals("fffffffe", buf.build().toByteArray().toHexString())
    }
}
