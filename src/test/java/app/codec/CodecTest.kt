package app.codec

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class CodecTest {
    @Test fun hexPrintsHighNibbleFirstAndMasksControlCharsAndSpaces() {
        assertEquals("0aff", byteArrayOf(0x0A, 0xFF.toByte()).toHexString())
        assertEquals("41:20:0A (\"A..\")", "A \n".encodeToByteArray().toHexString(upperCase = true, byteDivider = ":", decodeAsString = true))
    }

    @Test fun base64DecodesWithOrWithoutPaddingAndEncodesUnpadded() {
        assertArrayEquals(byteArrayOf(0x41), "QQ".decodeBase64())
        assertArrayEquals(byteArrayOf(0x41), "QQ==".decodeBase64())
        assertEquals("-_8", byteArrayOf(0xFB.toByte(), 0xFF.toByte()).encodeBase64Unpadded())
    }
}
