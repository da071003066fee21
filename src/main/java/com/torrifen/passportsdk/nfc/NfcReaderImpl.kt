/*
 * Reads an electronic passport chip over NFC through JMRTD's PassportService and reports the read
 * as a flow of progress events. readWithProgress runs the whole session inside a channelFlow on
 * the IO dispatcher by handing this reader to ReadWithProgressBlock. The internal readers each
 * take a PassportService that is already open. The face reader splits DG2 into its BER header and
 * body. It streams the body in chunks with percentage updates, then joins the bytes again for
 * DG2File. The DG11, DG12 and DG15 readers each parse one whole file and return null on any
 * failure.
 */
package com.torrifen.passportsdk.nfc

import android.content.Context
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.SystemClock
import android.util.Log
import com.torrifen.passportsdk.model.AdditionalDocumentDetails
import com.torrifen.passportsdk.model.AdditionalPersonDetails
import com.torrifen.passportsdk.model.Image
import com.torrifen.passportsdk.model.MrzInfo
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.security.PublicKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import org.jmrtd.PassportService
import org.jmrtd.lds.icao.DG11File
import org.jmrtd.lds.icao.DG12File
import org.jmrtd.lds.icao.DG15File
import org.jmrtd.lds.icao.DG2File

/**
 * [NfcReader] implementation that reads a passport chip over NFC with JMRTD and reports
 * progress as [NfcReadEvent]s.
 */
class NfcReaderImpl(internal val context: Context) : NfcReader {

    private val TAG = "PassportSdkNfc"

    /**
     * Copies the stream to its end in 8 KiB chunks on the IO dispatcher. It maps the bytes read so
     * far linearly onto startPercent..endPercent and calls emit only when the whole-number percent
     * changes, so small chunks do not flood listeners.
     */
    private suspend fun readAllWithProgress(
        ins: InputStream,
        total: Int,
        startPercent: Int,
        endPercent: Int,
        emit: (Int, String) -> Unit,
        labelPrefix: String
    ): ByteArray = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        val out = ByteArrayOutputStream()
        val buf = ByteArray(8192)
        var read: Int
        var done = 0
        var lastPercent = startPercent
        // read returns -1 at end of stream, which ends the loop; a read of 0 bytes just loops
        // again.
        while (ins.read(buf, 0, buf.size).also { read = it } >= 0) {
            out.write(buf, 0, read)
            done += read
            // A total of 0 is treated as 1 to avoid dividing by zero. Example: total 20000 and
            // range 30..80; after 8192 bytes, 8192/20000 × 50 = 20.48, which truncates to 20,
            // giving 50.
            val percent = startPercent + ((done.toFloat() / total.coerceAtLeast(1)) * (endPercent - startPercent)).toInt()
            if (percent != lastPercent) {
                lastPercent = percent
                emit(percent, "$labelPrefix $percent%")
            }
        }
        out.toByteArray()
    }

    /**
     * Holds the tag and length bytes exactly as read, so they can be put back in front of the
     * value, plus the decoded value length.
     */
    internal class BerHeader(val bytes: ByteArray, val valueLen: Int)

    /**
     * Reads a one-byte tag and a BER length. Below 0x80 the length byte is the length itself.
     * Otherwise its low 7 bits give 1 to 4 further length bytes, read big-endian. Example: 82 1F
     * 40 gives n = 2 and a length of 0x1F40 = 8000, with 4 header bytes kept.
     */
    internal fun readBerHeader(ins: InputStream): BerHeader {
        val b0 = ins.read()
        if (b0 < 0) throw IllegalArgumentException("EOF reading tag")
        val b1 = ins.read()
        if (b1 < 0) throw IllegalArgumentException("EOF reading length")
        val bos = ByteArrayOutputStream()
        bos.write(b0)
        bos.write(b1)
        val valueLen: Int =
            if (b1 and 0x80 == 0) {
                b1
            } else {
                val n = b1 and 0x7F
                require(n in 1..4) { "Unsupported BER length bytes: $n" }
                var v = 0
                repeat(n) {
                    val x = ins.read()
                    if (x < 0) throw IllegalArgumentException("EOF reading length bytes")
                    bos.write(x)
                    v = (v shl 8) or x
                }
                v
            }
        return BerHeader(bos.toByteArray(), valueLen)
    }

    /**
     * channelFlow lets the block send events from any coroutine it starts, and flowOn moves all of
     * that upstream work onto IO.
     */
    override fun readWithProgress(
        tag: Tag,
        mrzInfo: MrzInfo,
        config: NfcReaderConfig
    ): Flow<NfcReadEvent> = channelFlow {
        // The connect, PACE/BAC and data-group steps live in ReadWithProgressBlock.
        with(ReadWithProgressBlock(tag, config, mrzInfo, this@NfcReaderImpl)) { invoke() }
    }.flowOn(Dispatchers.IO)

    /**
     * The 6-second limit covers opening, streaming and decoding. A timeout, an I/O error or a
     * parse error are all caught by runCatching and come back as null. Progress runs from 30 to
     * 80.
     */
    internal suspend fun readFaceWithProgress(
        ps: PassportService,
        sendProgress: (Int, String) -> Unit
    ): Image? = runCatching {
        withTimeout(6000L) {
            val raw = withContext(Dispatchers.IO) { ps.getInputStream(PassportService.EF_DG2) }
            // The header is read first so that its length can serve as the total for progress.
            val header = withContext(Dispatchers.IO) { readBerHeader(raw) }
            val rest = readAllWithProgress(
                ins = raw,
                total = header.valueLen,
                startPercent = 30,
                endPercent = 80,
                emit = { p, msg -> sendProgress(p, msg) },
                labelPrefix = "Reading Face (DG2)…"
            )
            // Rebuild the full TLV so DG2File can parse it
            val dg2Bytes = header.bytes + rest
            val dg2 = withContext(Dispatchers.Default) { DG2File(ByteArrayInputStream(dg2Bytes)) }
            // Takes the first face image across all face infos. If there is none, first() throws,
            // and that ends as null.
            val faceInfo = dg2.faceInfos.flatMap { it.faceImageInfos }.first()
            withContext(Dispatchers.Default) { faceInfo.toImage(context) }
        }
    }.getOrNull()

    /**
     * Returns null when DG11 has zero length or when reading or parsing fails.
     */
    internal suspend fun readDG11(ps: PassportService): AdditionalPersonDetails? = runCatching {
        val dg11 = withContext(Dispatchers.IO) {
            DG11File(ps.getInputStream(PassportService.EF_DG11))
        }
        if (dg11.length > 0) {
            AdditionalPersonDetails(
                dg11.custodyInformation,
                dg11.fullDateOfBirth,
                dg11.nameOfHolder,
                dg11.otherNames,
                dg11.otherValidTDNumbers,
                dg11.permanentAddress,
                dg11.personalNumber,
                dg11.personalSummary,
                dg11.placeOfBirth,
                dg11.profession,
                dg11.proofOfCitizenship?.toList(),
                dg11.tag,
                dg11.tagPresenceList,
                dg11.telephone,
                dg11.title
            )
        } else {
            null
        }
    }.getOrNull()

    /**
     * Same pattern as readDG11: null for an empty DG12 or on any failure.
     */
    internal suspend fun readDG12(passportService: PassportService): AdditionalDocumentDetails? = runCatching {
        val dg12 = withContext(Dispatchers.IO) {
            DG12File(passportService.getInputStream(PassportService.EF_DG12))
        }
        if (dg12.length > 0) {
            AdditionalDocumentDetails(
                dg12.dateOfIssue,
                dg12.issuingAuthority
            )
        } else {
            null
        }
    }.getOrNull()

    /**
     * DG15 carries the chip's Active Authentication public key; any failure yields null.
     */
    internal suspend fun readDG15(ps: PassportService): PublicKey? = runCatching {
        val dg15 = withContext(Dispatchers.IO) {
            DG15File(ps.getInputStream(PassportService.EF_DG15))
        }
        dg15.publicKey
    }.getOrNull()
}
