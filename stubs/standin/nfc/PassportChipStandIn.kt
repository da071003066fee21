// Stand-in for a passport's NFC chip (a device): answers the ISO 7816-4 commands a reader sends
// (SELECT of the eMRTD applet and of elementary files, READ BINARY by file or short file id)
// from the chip's files, loaded from a test passport file (lines "FID=hex bytes"). It has no
// access control, so files read in plain (no BAC/PACE), and no EF.CardAccess/CardSecurity.
package standin.nfc

import java.io.InputStream
import net.sf.scuba.smartcards.CommandAPDU

class PassportChipStandIn(private val files: Map<Int, ByteArray>) {
    private var appletSelected = false
    private var selected: ByteArray? = null

    /** Takes a command APDU and returns the response APDU (data followed by SW1 SW2). */
    fun transceive(apdu: ByteArray): ByteArray {
        val c = CommandAPDU(apdu)
        return when (c.ins) {
            0xA4 -> select(c)
            0xB0 -> readBinary(c)
            else -> sw(0x6D00)
        }
    }

    private fun select(c: CommandAPDU): ByteArray {
        if (c.p1 == 0x04) {
            appletSelected = c.data.contentEquals(EMRTD_AID)
            return if (appletSelected) sw(0x9000) else sw(0x6A82)
        }
        val fid = ((c.data[0].toInt() and 0xFF) shl 8) or (c.data[1].toInt() and 0xFF)
        selected = files[fid]?.takeIf { appletSelected }
        return if (selected != null) sw(0x9000) else sw(0x6A82)
    }

    private fun readBinary(c: CommandAPDU): ByteArray {
        val offset: Int
        if (c.p1 and 0x80 != 0) {
            // short file id in P1 (EF.COM 1E = 011E, DG1 01 = 0101 …), offset in P2
            selected = files[0x0100 or (c.p1 and 0x1F)].takeIf { appletSelected }
            offset = c.p2
        } else {
            offset = ((c.p1 and 0x7F) shl 8) or c.p2
        }
        val file = selected ?: return sw(0x6986)
        if (offset > file.size) return sw(0x6B00)
        val ne = if (c.ne == 0) 256 else c.ne
        val chunk = file.copyOfRange(offset, minOf(file.size, offset + ne))
        return chunk + sw(if (chunk.size < ne) 0x6282 else 0x9000)
    }

    private fun sw(code: Int) = byteArrayOf((code shr 8).toByte(), code.toByte())

    companion object {
        private val EMRTD_AID = byteArrayOf(0xA0.toByte(), 0x00, 0x00, 0x02, 0x47, 0x10, 0x01)

        /** Reads a test passport file: "#" comments, then one "FID=hex" line per file. */
        fun load(input: InputStream): PassportChipStandIn = PassportChipStandIn(
            input.bufferedReader().readLines()
                .filter { it.isNotBlank() && !it.startsWith("#") }
                .associate { line ->
                    val (fid, hex) = line.split('=', limit = 2)
                    fid.trim().toInt(16) to hex.trim().chunked(2).map { it.toInt(16).toByte() }.toByteArray()
                }
        )
    }
}
