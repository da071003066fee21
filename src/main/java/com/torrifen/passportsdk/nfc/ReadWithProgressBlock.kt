/*
 * Reads an electronic passport chip over NFC and reports the outcome as a stream of events:
 * progress updates, then exactly one Success or Error. It opens IsoDep, then a CardService, then a
 * PassportService, and authenticates with the BACKey built from the MRZ. PACE is tried first; if
 * it does not succeed, an EF.COM probe decides whether BAC is still needed. Once authenticated, it
 * reads DG1 and the configured optional groups through NfcReaderImpl and assembles a PassportInfo.
 * The three connections are closed in reverse order, whatever the outcome.
 */
package com.torrifen.passportsdk.nfc

import android.nfc.Tag
import android.nfc.tech.IsoDep
import com.torrifen.passportsdk.model.Biometrics
import com.torrifen.passportsdk.model.DocumentType
import com.torrifen.passportsdk.model.Image
import com.torrifen.passportsdk.model.MrzInfo
import com.torrifen.passportsdk.model.PassportInfo
import com.torrifen.passportsdk.model.PersonDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import net.sf.scuba.smartcards.CardService
import org.jmrtd.BACKey
import org.jmrtd.PassportService
import org.jmrtd.lds.CardSecurityFile
import org.jmrtd.lds.PACEInfo
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.MRZInfo

/**
 * Internal implementation used by [NfcReaderImpl.readWithProgress].
 * Connects to the IsoDep tag, runs PACE/BAC, reads the requested data groups and emits
 * [NfcReadEvent]s on [ProducerScope] (Progress, Success, Error).
 */
internal class ReadWithProgressBlock(
    private val tag: Tag,
    private val config: NfcReaderConfig,
    private val mrzInfo: MrzInfo,
    private val reader: NfcReaderImpl
) {
    /**
     * Runs as an extension on the producer scope so every event goes through the caller's channel;
     * any failure is turned into an Error event instead of escaping.
     */
    suspend fun ProducerScope<NfcReadEvent>.invoke() {
        // These are nullable locals outside the try so the finally block can close only the layers
        // that were actually opened.
        var isoDep: IsoDep? = null
        var cardService: CardService? = null
        var service: PassportService? = null

        try {
            isoDep = IsoDep.get(tag)
            if (isoDep == null) {
                // The early return still runs the finally block, which has nothing to close at
                // this point.
                trySend(NfcReadEvent.Error(IllegalArgumentException("IsoDep not supported by this tag: ${tag.techList.joinToString()}")))
                return
            }

            sendProgress(0, "Connecting…")
            // The timeout bounds each single exchange with the chip, not the whole read.
            isoDep.timeout = config.timeoutMs

            cardService = withContext(Dispatchers.IO) {
                CardService.getInstance(isoDep).apply { open() }
            }
            service = withContext(Dispatchers.IO) {
                PassportService(
                    cardService, PassportService.NORMAL_MAX_TRANCEIVE_LENGTH,
                    PassportService.DEFAULT_MAX_BLOCKSIZE, false, false
                ).apply { open() }
            }

            // --- Try PACE first; fall back to BAC if PACE did not succeed ---
            val bacKey = BACKey(mrzInfo.documentNumber, mrzInfo.dateOfBirth, mrzInfo.dateOfExpiry)
            // This flag decides whether the applet is selected with secure messaging and whether
            // the BAC path is skipped.
            var paceSucceeded = false

            // PACE failures are ignored here; BAC is tried below instead
            runCatching {
                val cardSecurity = withContext(Dispatchers.IO) {
                    CardSecurityFile(service.getInputStream(PassportService.EF_CARD_SECURITY))
                }
                for (si in cardSecurity.securityInfos) {
                    if (si is PACEInfo) {
                        withContext(Dispatchers.IO) {
                            service.doPACE(
                                bacKey,
                                si.objectIdentifier,
                                PACEInfo.toParameterSpec(si.parameterId),
                                null
                            )
                        }
                        // The flag is set once any doPACE call returns. If a later PACEInfo then
                        // throws, runCatching ends the loop but the flag stays true.
                        paceSucceeded = true
                    }
                }
            }

            sendProgress(10, "Checking security (PACE)…")
            withContext(Dispatchers.IO) {
                // Select the applet, with secure messaging if PACE succeeded
                service.sendSelectApplet(paceSucceeded)
            }

            if (!paceSucceeded) {
                sendProgress(13, "Probing EF.COM…")
                // The result is null on timeout, false if the read threw, and true only when
                // EF.COM yields a byte without further authentication; only true skips BAC.
                val gotStep = withTimeoutOrNull(2_000) {
                    // probe EF.COM; a failed read counts as not readable
                    runCatching { service.getInputStream(PassportService.EF_COM).read() }.isSuccess
                }
                if (gotStep != true) {
                    sendProgress(14, "Running BAC…")
                    // A null result means the 4-second limit expired, which is raised as a
                    // timeout; a captured failure is rethrown on the next line, so BAC problems
                    // end in the Error event.
                    val ok2 = withTimeoutOrNull(4_000) {
                        runCatching {
                            service.doBAC(bacKey)
                            // Select the applet with secure messaging after BAC
                            service.sendSelectApplet(true)
                        }
                    } ?: throw IllegalStateException("BAC timed out")
                    if (ok2.isFailure) throw ok2.exceptionOrNull() ?: IllegalStateException("BAC failed")
                }
            }

            // --- DG1 ---
            sendProgress(16, "Reading DG1 (MRZ)…")
            // DG1 is mandatory, so a failure here aborts the whole read.
            val dg1: DG1File =
                DG1File(service.getInputStream(PassportService.EF_DG1, PassportService.DEFAULT_MAX_BLOCKSIZE))
            val mrz: MRZInfo = dg1.mrzInfo

            // Optional reads
            val faceImg: Image? =
                if (config.readFaceImage) {
                    sendProgress(20, "Reading Face (DG2)…")
                    // Face progress is forwarded through sendProgress, so the values the reader
                    // reports are clamped as well.
                    reader.readFaceWithProgress(service) { p, msg -> sendProgress(p, msg) }
                } else null

            val dg11File =
                if (config.readDG11) reader.readDG11(service)
                else null

            val dg12File =
                if (config.readDG12) reader.readDG12(service)
                else null

            // ---------- DG15 Read ---------------------
            val dg15Key =
                if (config.readDG15) {
                    // The percentage 100 is clamped to 99, so only the Success event marks
                    // completion.
                    sendProgress(100, "Reading document public key (DG15)…")
                    reader.readDG15(service)
                } else null

            // The '<' filler characters become spaces and the outer ones are trimmed, so
            // "JOHN<<PAUL<<" becomes "JOHN  PAUL", keeping the double space inside the name.
            val personDetails = PersonDetails(
                name = mrz.secondaryIdentifier.replace("<", " ").trim { it <= ' ' },
                surname = mrz.primaryIdentifier.replace("<", " ").trim { it <= ' ' },
                personalNumber = mrz.personalNumber,
                gender = mrz.gender.toString(),
                birthDate = mrz.dateOfBirth,
                expiryDate = mrz.dateOfExpiry,
                documentNumber = mrz.documentNumber,
                nationality = mrz.nationality,
                issuingState = mrz.issuingState
            )

            // Only the face slot is filled; the other biometric slots stay null.
            val photo = Biometrics(faceImg, null, null, null)

            val passport = PassportInfo(
                docType = DocumentType.from(mrz.documentCode),
                personDetails = personDetails,
                biometrics = photo,
                additionalPersonDetails = dg11File,
                additionalDocumentDetails = dg12File,
                documentPublicKey = dg15Key
            )

            // Success
            trySend(NfcReadEvent.Success(passport))
        } catch (t: Throwable) {
            // Every Throwable is reported here, including coroutine cancellation.
            trySend(NfcReadEvent.Error(t))
        } finally {
            // Closing runs from the outermost wrapper inward, and each step is wrapped so one
            // failed close does not stop the others.
            runCatching { service?.close() }
            runCatching { cardService?.close() }
            runCatching { isoDep?.close() }
        }
    }

    /**
     * trySend does not suspend, so a progress event is dropped if the channel cannot accept it
     * right away.
     */
    private fun ProducerScope<NfcReadEvent>.sendProgress(percent: Int, step: String) {
        trySend(NfcReadEvent.Progress(percent.coerceIn(0, 99), step))
    }
}
