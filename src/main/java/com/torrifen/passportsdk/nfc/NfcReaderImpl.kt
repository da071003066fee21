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
class NfcReaderImpl(private val context: Context) : NfcReader {

    private val TAG = "PassportSdkNfc"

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
        // Loops until read() returns -1. The running total drives the progress percentage.
        while (ins.read(buf, 0, buf.size).also { read = it } >= 0) {
            out.write(buf, 0, read)
            done += read
            // coerceAtLeast(1) avoids dividing by zero when the header gives length 0. For
            // example, total 20000, done 8192, range 60..90 gives 60 + (0.4096 * 30) = 72.
            val percent = startPercent + ((done.toFloat() / total.coerceAtLeast(1)) * (endPercent - startPercent)).toInt()
            // Emits only when the integer percent changes, so small reads do not flood the
            // collector with duplicate events.
            if (percent != lastPercent) {
                lastPercent = percent
                emit(percent, "$labelPrefix $percent%")
            }
        }
        out.toByteArray()
    }

    private class BerHeader(val bytes: ByteArray, val valueLen: Int)

    /**
     * Reads exactly one tag byte, then a BER length. Short form is a single byte below 0x80. Long
     * form 0x81..0x84 is followed by 1 to 4 big-endian length bytes. For example, 82 1F 40 gives
     * 8000.
     */
    private fun readBerHeader(ins: InputStream): BerHeader {
        val b0 = ins.read()
        if (b0 < 0) throw IllegalArgumentException("EOF reading tag")
        val b1 = ins.read()
        if (b1 < 0) throw IllegalArgumentException("EOF reading length")
        /**
         * Keeps every header byte read so the caller can put the complete TLV back together after
         * streaming the value.
         */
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

    override fun readWithProgress(
        tag: Tag,
        mrzInfo: MrzInfo,
        config: NfcReaderConfig
    ): Flow<NfcReadEvent> = channelFlow {
        val tReadStart = SystemClock.elapsedRealtime()
        val bac = mrzInfo.toBacKeySpec()
        // Records the last step started, so a failure message names where the read stopped.
        var stage = "init"
        var ps: PassportService? = null
        try {
            stage = "connect"
            // The early return still runs the finally block. ps is still null at that point.
            val isoDep = IsoDep.get(tag) ?: run {
                send(NfcReadEvent.Failure("Tag does not support ISO-DEP"))
                return@channelFlow
            }
            // Set on the IsoDep before PassportService is built, so it applies from the first
            // exchange.
            isoDep.timeout = config.isoDepTimeoutMs

            ps = PassportService(
                JmrtdCardService(isoDep, config.isoDepTimeoutMs, config.maxTransceiveLengthBytes),
                config.maxTransceiveLengthBytes,
                config.maxBlockSize,
                config.bacResetSessionJmrtD,
                config.shouldCheckMac
            )
            stage = "open"
            val tOpenStart = SystemClock.elapsedRealtime()
            ps.open()
            Log.d(TAG, "readWithProgress open() done in ${SystemClock.elapsedRealtime() - tOpenStart} ms")

            stage = "BAC"
            val bacKey = bac
            send(NfcReadEvent.Progress(10, "Authenticating (BAC)…"))
            send(NfcReadEvent.DbgBhStart)
            val tBacStart = SystemClock.elapsedRealtime()
            // BAC must succeed before any data group is read. Every later read depends on the
            // session it sets up.
            ps.doBAC(bacKey)
            val bacMs = SystemClock.elapsedRealtime() - tBacStart
            Log.d(TAG, "readWithProgress doBAC done in $bacMs ms")
            send(NfcReadEvent.DbgBhDone(bacMs))
            send(NfcReadEvent.Log("PassportService: Basic access control succeeded."))

            send(NfcReadEvent.Progress(25, "Reading DG1 (MRZ)…"))
            stage = "DG1"
            var tDg1Start = SystemClock.elapsedRealtime()
            val dg1 = readDG1(ps, config.readTimeoutMs)
            Log.d(TAG, "readWithProgress DG1 done in ${SystemClock.elapsedRealtime() - tDg1Start} ms")
            send(NfcReadEvent.Log("DG1:\n${dg1.dg1File}"))
            val dg1File = dg1.dg1File

            stage = "read signature (certs + DG14 + verify)"
            val signature = readAndVerifySignature(context, ps, dg1File)
            send(NfcReadEvent.Signature(signature))
            if (signature != null) {
                send(NfcReadEvent.Log("DG14 parsed ✅"))
                send(
                    NfcReadEvent.Log(
                        "Signature ✅(active=${signature.isActiveAuthentication} chip=${signature.isChipAuthentication} vp=${signature.isVerifyPin})"
                    )
                )
            } else {
                send(NfcReadEvent.Log("DG14 missing"))
            }

            val signer = signature?.let { SignerVerifier.extractSignerCert(context, it) }
            val csca = signature?.let { SignerVerifier.loadCscaPem(context, it) }
            // Any of these inputs may be null when DG14 or the signature is missing. A false
            // result is reported as "❌/NA".
            val signerVerified = SignerVerifier.verify(dg1File, signature?.sodBytes, signer, csca)
            send(NfcReadEvent.SignerVerified(signerVerified))
            send(NfcReadEvent.Log("Signer verify: ${if (signerVerified) "✅" else "❌/NA"}"))

            send(NfcReadEvent.Progress(60, "Reading Face (DG2)…"))
            stage = "DG2"
            val tDg2Start = SystemClock.elapsedRealtime()
            // The timeout covers only obtaining the stream. Reading the bytes afterwards is not
            // bounded by it.
            val dgStreamToUse = withTimeout(config.readTimeoutMs) {
                withContext(Dispatchers.IO) { ps.getInputStream(PassportService.EF_DG2) }
            }

            // Reading the header first gives the value length, which serves as the progress total.
            val header = withContext(Dispatchers.IO) { readBerHeader(dgStreamToUse) }
            val total = header.valueLen

            val dg2Rest = readAllWithProgress(
                ins = dgStreamToUse,
                total = total,
                startPercent = 60,
                endPercent = 90,
                emit = { p, msg -> trySend(NfcReadEvent.Progress(p, msg)) },
                labelPrefix = "Reading Face (DG2)…"
            )
            stage = "parse DG2"
            // DG2File expects the whole TLV, so the header bytes are put back in front of the
            // value.
            val dg2Bytes = header.bytes + dg2Rest
            val dg2 = withContext(Dispatchers.Default) { DG2File(ByteArrayInputStream(dg2Bytes)) }
            Log.d(TAG, "readWithProgress DG2 read+parse done in ${SystemClock.elapsedRealtime() - tDg2Start} ms (face+other)")

            stage = "DG12 additional document details"
            // A DG12 failure or empty DG12 gives null here. Both fields then become empty strings.
            val dgAdditionalDocument = readDG12(ps)

            stage = "decode face"
            // first() throws when DG2 holds no face image. The catch below reports this as a
            // Failure at stage "decode face".
            val faceInfo = dg2.faceInfos.flatMap { it.faceImageInfos }.first()
            val image = withContext(Dispatchers.Default) { faceInfo.toImage(context) }
            Log.d(TAG, "readWithProgress total readWithProgress (excl. outer) ${SystemClock.elapsedRealtime() - tReadStart} ms")


            send(
                NfcReadEvent.Completed(
                    NfcReadResult(
                        byteArrayOf((if (signerVerified) 1 else 0).toByte()),
                        dg1File,
                        dg2,
                        signature,
                        signerVerified,
                        image,
                        AdditionalDocumentDetails(
                            dgAdditionalDocument?.dateOfIssue ?: "",
                            dgAdditionalDocument?.issuingAuthority ?: ""
                        )
                    )
                )
            )
        } catch (t: Throwable) {
            val msg = "JMRTd read failed at stage=$stage: ${t.javaClass.simpleName}: ${t.message ?: ""}"
            Log.e(TAG, msg, t)
            send(NfcReadEvent.Failure(msg))
        } finally {
            // Errors from close() are swallowed so they cannot replace the Completed or Failure
            // event already sent.
            try {
                ps?.close()
            } catch (_: Throwable) {
            }
        }
    }.flowOn(Dispatchers.IO)

    private suspend fun readFaceWithProgress(
        ps: PassportService,
        sendProgress: (Int, String) -> Unit
    ): Image? = runCatching {
        // Unlike the main read, this 6000 ms limit covers the whole DG2 read and decode. A timeout
        // or any other error yields null.
        withTimeout(6000L) {
            val raw = withContext(Dispatchers.IO) { ps.getInputStream(PassportService.EF_DG2) }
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
            val faceInfo = dg2.faceInfos.flatMap { it.faceImageInfos }.first()
            withContext(Dispatchers.Default) { faceInfo.toImage(context) }
        }
    }.getOrNull()

    private suspend fun readDG11(ps: PassportService): AdditionalPersonDetails? = runCatching {
        val dg11 = withContext(Dispatchers.IO) {
            DG11File(ps.getInputStream(PassportService.EF_DG11))
        }
        // An empty DG11 is treated like an unreadable one and returns null.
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
                dg11.proofOfCitizenship.toList(),
                dg11.tag,
                dg11.tagPresenceList,
                dg11.telephone,
                dg11.title
            )
        } else {
            null
        }
    }.getOrNull()

    private suspend fun readDG12(passportService: PassportService): AdditionalDocumentDetails? = runCatching {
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
     * Returns null when DG15 cannot be read or parsed.
     */
    private suspend fun readDG15(ps: PassportService): PublicKey? = runCatching {
        val dg15 = withContext(Dispatchers.IO) {
            DG15File(ps.getInputStream(PassportService.EF_DG15))
        }
        dg15.publicKey
    }.getOrNull()
}
