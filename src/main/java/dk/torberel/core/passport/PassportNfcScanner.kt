/*
 * Reads a passport chip over NFC and turns the reader's events into a flow of progress, success
 * and error results. readPassportNfcWithProgress first normalizes the MRZ and returns a one-item
 * error flow if that fails. Otherwise it sets a longer IsoDep timeout and builds the MrzInfo and
 * config that every attempt shares. Inside a channelFlow it runs up to four attempts, each with a
 * new reader from createReaderReflectively, and after each one decides to stop or retry using
 * isRetryable and a grace window. The remaining helpers serve logging and the reflective reading
 * of the reader's person details.
 */
package dk.torberel.core.passport

import android.content.Context
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.util.Log
import com.torrifen.passportsdk.model.MrzInfo
import com.torrifen.passportsdk.nfc.NfcReadEvent
import com.torrifen.passportsdk.nfc.NfcReader
import com.torrifen.passportsdk.nfc.NfcReaderConfig
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

private const val PASSPORT_TAG = "PassportNfcScanner"

// Only the timeout is set; all other reader options keep the SDK defaults
private fun defaultConfig(): NfcReaderConfig = NfcReaderConfig(60_000)

/**
 * Walks the cause chain from this throwable, at most five levels deep, e.g.
 * "java.io.IOException(message=x) -> java.lang.IllegalStateException(message=null)" for one
 * wrapped cause; take(5) also bounds the walk if a cause chain loops.
 */
private fun Throwable.summarize(): String =
    generateSequence(this) { it.cause }
        .take(5)
        .joinToString(" -> ") { "${it::class.java.name}(message=${it.message})" }

/**
 * A null message becomes empty and matches nothing; each check is a case-insensitive substring
 * test, so the words can appear anywhere in the message.
 */
private fun Throwable.isRetryable(): Boolean {
    val msg = message.orEmpty()
    return msg.contains("tag lost", ignoreCase = true) ||
        msg.contains("tag was lost", ignoreCase = true) ||
        msg.contains("timeout", ignoreCase = true) ||
        msg.contains("BAC", ignoreCase = true) ||
        msg.contains("PACE", ignoreCase = true) ||
        msg.contains("authentication", ignoreCase = true)
}

fun readPassportNfcWithProgress(
    context: Context,
    tag: Tag,
    mrz: MrzData
): Flow<NfcReadResult> {
    
    // Log MRZ data for debugging
    Log.d(PASSPORT_TAG, "Input MRZ received")
    
    // Bytes are rendered as uppercase hex, e.g. 0x04, 0xA1 gives "04A1".
    val rawId = tag.id.toHexString()
    val techList = tag.techList.joinToString()
    Log.d(PASSPORT_TAG, "Tag discovered id=$rawId techList=$techList")
    // validateMrz only supplies the message here, with a generic fallback; the returned flow holds
    // that single error, and no tag access or reader is started.
    val normalized = normalizeMrz(mrz) ?: run {
        val errorMessage = validateMrz(mrz) ?: "Invalid MRZ data"
        Log.e(PASSPORT_TAG, "MRZ normalization failed error=$errorMessage")
        return flowOf(
            NfcReadResult.Error(IllegalArgumentException(errorMessage))
        )
    }

    // Log normalized MRZ format
    Log.d(PASSPORT_TAG, "Normalized MRZ: docNum length=${normalized.passportNumber.length}")
    
    // Try to configure IsoDep for longer timeout if available
    IsoDep.get(tag)?.let { isoDep ->
        try {
            // Set to the same 60 000 as the config; any failure is only logged and the read still
            // proceeds.
            isoDep.timeout = 60_000
            Log.d(PASSPORT_TAG, "IsoDep timeout=${isoDep.timeout}ms maxTransceiveLength=${isoDep.maxTransceiveLength} extendedLength=${isoDep.isExtendedLengthApduSupported}")
        } catch (e: Throwable) {
            Log.w(PASSPORT_TAG, "Failed to set IsoDep timeout", e)
        }
    }

    // Built once and reused by every attempt.
    val mrzInfo = MrzInfo(
        normalized.passportNumber,
        normalized.dateOfBirth,
        normalized.dateOfExpiry
    )

    val config = defaultConfig()
    
    // Enhanced BAC debugging
    Log.d(PASSPORT_TAG, "========================================")
    // Only the document number's length is written; the dates and the combined key string are
    // never put in the log.
    Log.d(PASSPORT_TAG, "BAC Key Derivation Input:")
    Log.d(PASSPORT_TAG, "  Document Number: (length=${normalized.passportNumber.length})")
    Log.d(PASSPORT_TAG, "  Date of Birth:   (YYMMDD format, value not logged)")
    Log.d(PASSPORT_TAG, "  Date of Expiry:  (YYMMDD format, value not logged)")
    Log.d(PASSPORT_TAG, "  Combined BAC string: (value not logged)")
    Log.d(PASSPORT_TAG, "========================================")
    Log.d(PASSPORT_TAG, "IMPORTANT: Verify this against your passport's MRZ (bottom 2 lines):")
    Log.d(PASSPORT_TAG, "  1. Look at the SECOND line of the MRZ")
    Log.d(PASSPORT_TAG, "  2. It should start with your document number, then DOB, then expiry")
    Log.d(PASSPORT_TAG, "  3. DON'T include check digits (single digits after each field)")
    Log.d(PASSPORT_TAG, "  4. If BAC fails, double-check you entered the document number correctly")
    Log.d(PASSPORT_TAG, "========================================")

    // Code above runs once when this function is called, while this block runs again for every
    // collector, each time with its own clock and attempt count.
    return channelFlow {
        val scanStartedAt = System.currentTimeMillis()
        val maxAttempts = 4
        // Errors arriving within 1 200 ms of scanStartedAt are retried whatever their message;
        // that clock starts once per collection, not per attempt.
        val errorGraceMs = 1_200L
        var attempt = 0
        // The loop is left through the returns below; on the last attempt shouldRetry is forced
        // false, so it always ends there.
        while (attempt < maxAttempts) {
            // Invoked with a null receiver, so create must be a static method taking a Context; a
            // reflection failure is thrown out of the flow.
            val nfcReader = createReaderReflectively(context)
            val isLastAttempt = attempt == maxAttempts - 1
            var sawSuccess = false
            var shouldRetry = false
            Log.d(PASSPORT_TAG, "Starting NFC attempt ${attempt + 1}/$maxAttempts with config.timeoutMs=${config.timeoutMs}")
            
            // A child job lets each branch cancel just this attempt's collection, leaving the
            // channelFlow open for the next attempt or the returns below.
            val job = launch {
                nfcReader.readWithProgress(tag, mrzInfo, config).collect { event ->
                    when (event) {
                        is NfcReadEvent.Progress -> {
                            Log.d(PASSPORT_TAG, "SDK progress attempt=${attempt + 1}/$maxAttempts stage=${event.stage} percent=${event.percent}")
                            // send suspends until the collector has room, so a slow collector
                            // slows the read.
                            send(NfcReadResult.Progress(event.percent, event.stage))
                        }
                        is NfcReadEvent.Success -> {
                            sawSuccess = true
                            val personDetails = event.data.personDetails
                            // Names are tried in order and the first non-blank value wins; a null
                            // personDetails gives null.
                            val birthDate = personDetails.readProperty("dateOfBirth", "birthDate", "dob")
                            val issuingCountry = personDetails.readProperty("issuingAuthority", "issuingCountry", "issuingState")
                            val personalNumber = personDetails.readProperty("personalNumber")
                            // faceBytes in the log below is the length of this string, not the
                            // decoded image size.
                            val faceImage = event.data.biometrics?.faceImage?.base64
                            Log.d(
                                PASSPORT_TAG,
                                "SDK success attempt=${attempt + 1}/$maxAttempts nationality=${personDetails?.nationality} issuingCountry=$issuingCountry personalNumberPresent=${!personalNumber.isNullOrBlank()} faceBytes=${faceImage?.length ?: 0}"
                            )

                            send(
                                NfcReadResult.Success(
                                    PassportNfcData(
                                        personDetails?.name.orEmpty(),
                                        personDetails?.surname.orEmpty(),
                                        birthDate,
                                        personDetails?.nationality,
                                        issuingCountry,
                                        personalNumber,
                                        personDetails?.documentNumber,
                                        faceImage
                                    )
                                )
                            )
                            // Cancelling stops any further events from this reader; sawSuccess is
                            // what ends the loop after join.
                            this@launch.cancel(CancellationException("success"))
                        }
                        is NfcReadEvent.Error -> {
                            val throwable = event.throwable
                            val withinGrace = (System.currentTimeMillis() - scanStartedAt) < errorGraceMs
                            val retryable = throwable.isRetryable()
                            // Example: a "tag was lost" error on attempt 2 of 4 retries; an
                            // unrelated error 3 s into the scan does not, and no error on attempt
                            // 4 ever does.
                            shouldRetry = !isLastAttempt && (withinGrace || retryable)
                            Log.e(
                                PASSPORT_TAG,
                                "SDK error attempt=${attempt + 1}/$maxAttempts withinGrace=$withinGrace retryable=$retryable summary=${throwable.summarize()}",
                                throwable
                            )
                            if (shouldRetry) {
                                Log.w(PASSPORT_TAG, "Transient NFC/auth failure; retrying (attempt ${attempt + 1}/$maxAttempts)", throwable)
                                // End this attempt without emitting user-facing error
                                this@launch.cancel(CancellationException("retry"))
                                // Only leaves handling of this event; the cancel above stops
                                // collection, and no error reaches the collector.
                                return@collect
                            } else {
                                send(NfcReadResult.Error(throwable))
                                this@launch.cancel(CancellationException("error"))
                            }
                        }
                        else -> {
                            // Unknown events are never retried, since shouldRetry stays false.
                            send(
                                NfcReadResult.Error(
                                    IllegalStateException("Unknown NFC event: $event")
                                )
                            )
                            this@launch.cancel(CancellationException("unknown"))
                        }
                    }
                }
            }
            // Waits until the attempt finishes or is cancelled, so the flags read below are final.
            job.join()
            if (sawSuccess) {
                Log.d(PASSPORT_TAG, "NFC scan completed successfully on attempt ${attempt + 1}")
                return@channelFlow
            }
            // Also reached when the reader's flow ends with no success or error event, so the flow
            // closes without a final result.
            if (!shouldRetry) {
                Log.d(PASSPORT_TAG, "NFC scan finished without retry after attempt ${attempt + 1}")
                return@channelFlow
            }
            // Linear backoff: 250 ms after attempt 1, 500 ms after attempt 2, 750 ms after attempt
            // 3.
            delay(250L * (attempt + 1))
            attempt += 1
        }
    }
}

private fun createReaderReflectively(context: Context): NfcReader {
    val factoryMethod = NfcReader::class.java.getMethod("create", android.content.Context::class.java)
    return factoryMethod.invoke(null, context) as NfcReader
}

// Reads the first non-blank String returned by a no-arg getter for one of the given property names
private fun Any?.readProperty(vararg names: String): String? {
    if (this == null) return null
    val methods = this.javaClass.methods
    for (name in names) {
        // E.g. "dateOfBirth" becomes "getDateOfBirth".
        val getterName = "get" + name.replaceFirstChar { it.uppercase() }
        // Searches public methods, inherited ones included.
        val method = methods.firstOrNull { it.name == getterName && it.parameterCount == 0 }
        // A missing getter or a non-String result yields null and the next name is tried.
        val value = method?.invoke(this) as? String
        // Blank values are skipped; the first usable one is returned trimmed.
        if (!value.isNullOrBlank()) return value.trim()
    }
    return null
}

private fun ByteArray?.toHexString(): String {
    // A null id logs as the word null, so it stays distinct from an empty id.
    if (this == null) return "null"
    if (this.isEmpty()) return ""
    return joinToString(separator = "") { byte -> "%02X".format(byte) }
}
