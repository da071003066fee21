// Stand-in for a passport's NFC chip (a device): answers the ISO 7816-4 / ICAO 9303 commands a
// reader sends from the chip's files, loaded from a test passport file (lines "FID=hex bytes").
// Like a BAC-only chip it has no EF.CardAccess/CardSecurity and refuses to read files until Basic
// Access Control (GET CHALLENGE, MUTUAL AUTHENTICATE with keys from the MRZ of its DG1) has set up
// 3DES secure messaging; then SELECT and READ BINARY (by file or short file id) run wrapped.
package standin.nfc

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import net.sf.scuba.smartcards.CommandAPDU
import org.jmrtd.BACKey
import org.jmrtd.Util
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.protocol.BACProtocol

class PassportChipStandIn(private val files: Map<Int, ByteArray>) {
    private val random = SecureRandom()
    private var appletSelected = false
    private var selected: ByteArray? = null
    private var challenge: ByteArray? = null
    private var session: Session? = null

    private class Session(val enc: SecretKey, val mac: SecretKey, var ssc: Long)

    /** Takes a command APDU and returns the response APDU (data followed by SW1 SW2). */
    fun transceive(apdu: ByteArray): ByteArray {
        val c = CommandAPDU(apdu)
        val sm = session
        if (c.cla and 0x0C == 0x0C && sm != null) return wrapped(sm, c)
        session = null
        val (data, sw) = plain(c.ins, c.p1, c.p2, c.data, c.ne, secured = false)
        return data + sw(sw)
    }

    private fun plain(ins: Int, p1: Int, p2: Int, data: ByteArray, ne: Int, secured: Boolean): Pair<ByteArray, Int> =
        when (ins) {
            0xA4 -> ByteArray(0) to select(p1, data, secured)
            0xB0 -> if (secured) readBinary(p1, p2, ne) else ByteArray(0) to 0x6982
            0x84 -> random.bytes(8).also { challenge = it } to 0x9000
            0x82 -> mutualAuthenticate(data)
            else -> ByteArray(0) to 0x6D00
        }

    private fun select(p1: Int, data: ByteArray, secured: Boolean): Int {
        if (p1 == 0x04) {
            appletSelected = data.contentEquals(EMRTD_AID)
            return if (appletSelected) 0x9000 else 0x6A82
        }
        val fid = ((data[0].toInt() and 0xFF) shl 8) or (data[1].toInt() and 0xFF)
        if (!secured) return if (files.containsKey(fid) && appletSelected) 0x6982 else 0x6A82
        selected = files[fid]?.takeIf { appletSelected }
        return if (selected != null) 0x9000 else 0x6A82
    }

    private fun readBinary(p1: Int, p2: Int, ne: Int): Pair<ByteArray, Int> {
        val offset: Int
        if (p1 and 0x80 != 0) {
            // short file id in P1 (EF.COM 1E = 011E, DG1 01 = 0101 …), offset in P2
            selected = files[0x0100 or (p1 and 0x1F)].takeIf { appletSelected }
            offset = p2
        } else {
            offset = ((p1 and 0x7F) shl 8) or p2
        }
        val file = selected ?: return ByteArray(0) to 0x6986
        if (offset > file.size) return ByteArray(0) to 0x6B00
        val n = if (ne == 0) 256 else ne
        val chunk = file.copyOfRange(offset, minOf(file.size, offset + n))
        return chunk to if (chunk.size < n) 0x6282 else 0x9000
    }

    /** BAC (ICAO 9303-11 4.3): checks the reader's cryptogram and answers with the chip's half of the session key. */
    private fun mutualAuthenticate(data: ByteArray): Pair<ByteArray, Int> {
        val rndIc = challenge ?: return ByteArray(0) to 0x6985
        challenge = null
        // The BAC keys are derived from DG1's MRZ on every attempt, so a file set without 0101
        // throws here, whereas a chip always answers with a status word.
        val mrz = DG1File(ByteArrayInputStream(files.getValue(0x0101))).mrzInfo
        val seed = BACProtocol.computeKeySeedForBAC(BACKey(mrz.documentNumber, mrz.dateOfBirth, mrz.dateOfExpiry))
        val kEnc = Util.deriveKey(seed, Util.ENC_MODE)
        val kMac = Util.deriveKey(seed, Util.MAC_MODE)
        if (data.size != 40) return ByteArray(0) to 0x6700
        val eIfd = data.copyOfRange(0, 32)
        if (!mac(kMac, Util.pad(eIfd, 8)).contentEquals(data.copyOfRange(32, 40))) return ByteArray(0) to 0x6300
        val s = cipher(Cipher.DECRYPT_MODE, kEnc, eIfd)
        if (!s.copyOfRange(8, 16).contentEquals(rndIc)) return ByteArray(0) to 0x6300
        val rndIfd = s.copyOfRange(0, 8)
        val kIc = random.bytes(16)
        val eIc = cipher(Cipher.ENCRYPT_MODE, kEnc, rndIc + rndIfd + kIc)
        val sessionSeed = ByteArray(16) { (s[16 + it].toInt() xor kIc[it].toInt()).toByte() }
        session = Session(
            Util.deriveKey(sessionSeed, Util.ENC_MODE),
            Util.deriveKey(sessionSeed, Util.MAC_MODE),
            BACProtocol.computeSendSequenceCounter(rndIc, rndIfd)
        )
        return eIc + mac(kMac, Util.pad(eIc, 8)) to 0x9000
    }

    /** Secure messaging: unwraps DO'87 (enciphered data) and DO'97 (Le), checks DO'8E, wraps the answer the same way. */
    private fun wrapped(sm: Session, c: CommandAPDU): ByteArray {
        sm.ssc++
        val objects = tlvs(c.data)
        val do87 = objects[0x87]
        val do97 = objects[0x97]
        val header = Util.pad(byteArrayOf(c.cla.toByte(), c.ins.toByte(), c.p1.toByte(), c.p2.toByte()), 8)
        val macInput = sm.sscBytes() + header + (do87?.let { tlv(0x87, it) } ?: ByteArray(0)) + (do97?.let { tlv(0x97, it) } ?: ByteArray(0))
        if (!mac(sm.mac, Util.pad(macInput, 8)).contentEquals(objects[0x8E])) {
            session = null
            return sw(0x6988)
        }
        val data = do87?.let { Util.unpad(cipher(Cipher.DECRYPT_MODE, sm.enc, it.copyOfRange(1, it.size))) } ?: ByteArray(0)
        val ne = do97?.fold(0) { acc, b -> (acc shl 8) or (b.toInt() and 0xFF) } ?: 0
        val (out, status) = plain(c.ins, c.p1, c.p2, data, ne, secured = true)
        sm.ssc++
        val r87 = if (out.isEmpty()) ByteArray(0) else tlv(0x87, byteArrayOf(1) + cipher(Cipher.ENCRYPT_MODE, sm.enc, Util.pad(out, 8)))
        val r99 = tlv(0x99, sw(status))
        return r87 + r99 + tlv(0x8E, mac(sm.mac, Util.pad(sm.sscBytes() + r87 + r99, 8))) + sw(status)
    }

    private fun Session.sscBytes() = ByteArray(8) { (ssc shr (56 - 8 * it)).toByte() }

    private fun cipher(mode: Int, key: SecretKey, input: ByteArray): ByteArray =
        Cipher.getInstance("DESede/CBC/NoPadding").apply { init(mode, key, IvParameterSpec(ByteArray(8))) }.doFinal(input)

    private fun mac(key: SecretKey, input: ByteArray): ByteArray = Util.getMac("ISO9797Alg3Mac", key).doFinal(input)

    private fun tlvs(data: ByteArray): Map<Int, ByteArray> {
        val out = HashMap<Int, ByteArray>()
        var i = 0
        while (i < data.size) {
            val tag = data[i++].toInt() and 0xFF
            var len = data[i++].toInt() and 0xFF
            if (len > 0x80) {
                val n = len and 0x7F
                len = (0 until n).fold(0) { acc, _ -> (acc shl 8) or (data[i++].toInt() and 0xFF) }
            }
            out[tag] = data.copyOfRange(i, i + len)
            i += len
        }
        return out
    }

    private fun tlv(tag: Int, value: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(tag)
        when {
            value.size < 0x80 -> out.write(value.size)
            value.size < 0x100 -> { out.write(0x81); out.write(value.size) }
            else -> { out.write(0x82); out.write(value.size shr 8); out.write(value.size and 0xFF) }
        }
        out.write(value)
        return out.toByteArray()
    }

    private fun sw(code: Int) = byteArrayOf((code shr 8).toByte(), code.toByte())

    private fun SecureRandom.bytes(n: Int) = ByteArray(n).also { nextBytes(it) }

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
