/*
 * Shows a modal sheet that puts the current Activity's NFC adapter into reader mode, then turns
 * each tapped tag into a coroutine read of the passport chip driven by the given MRZ. The reader
 * callback, the sheet's UI and the cleanup paths share a few remembered holders: an atomic busy
 * flag, the running Job, a retry counter, the scan start time, the percent and the stage text.
 * Progress events update the ring and title, success hands the data out and closes the sheet, and
 * errors either fall back to searching for another tap or are reported through onError.
 * Dismissing, cancelling or leaving composition always cancels the job and turns reader mode off.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.torrifen.passportsdk.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.Tag
import android.os.Bundle
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.torberel.app.R
import com.torrifen.passportsdk.model.MrzInfo
import com.torrifen.passportsdk.model.PassportInfo
import com.torrifen.passportsdk.nfc.NfcReadEvent
import com.torrifen.passportsdk.nfc.NfcReader
import com.torrifen.passportsdk.nfc.NfcReaderConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope

// Bottom sheet that reads the passport chip over NFC and shows the progress
@Composable
fun NfcScanBottomSheet(
    visible: Boolean,
    mrz: MrzInfo,
    reader: NfcReader? = null,
    config: NfcReaderConfig = NfcReaderConfig(),
    modifier: Modifier = Modifier,
    primaryColor: Color = MaterialTheme.colorScheme.primary,
    onSuccess: (PassportInfo) -> Unit,
    onError: (Throwable) -> Unit = {},
    onDismiss: () -> Unit,
) {
    // Returning before any remember or effect means hiding the sheet drops all of its state, so
    // showing it again starts a fresh session.
    if (!visible) return

    val context = LocalContext.current
    // The composition's context must be an Activity, because reader mode is bound to one; the cast
    // throws for any other context.
    val activity = remember(context) { context as Activity }
    val scope = rememberCoroutineScope()

    val adapter = remember(context) {
        (context.getSystemService(Context.NFC_SERVICE) as NfcManager).defaultAdapter
    }

    // A caller-supplied reader wins; otherwise one is created once per context and kept across
    // recompositions.
    val nfcReader = reader ?: remember(context) { NfcReader.create(context) }

    // An atomic flag rather than Compose state, because the reader callback reads and sets it and
    // must claim a read in one step.
    val isReading = remember { AtomicBoolean(false) }
    val readingJob = remember { mutableStateOf<Job?>(null) }
    val errorKind = remember { mutableStateOf<NfcUiError?>(null) }

    val scanStartedAt = remember { mutableLongStateOf(0L) }
    val errorGraceMs = 1200L
    // Together with the linear back-off below, three retries wait 250, 500 and 750 ms before the
    // fourth retryable error falls through.
    val maxRetries = 3
    val retryCount = remember { mutableIntStateOf(0) }

    val progress01 = remember { mutableIntStateOf(0) }
    val stageText = remember { mutableStateOf(context.getString(R.string.nfc_scan_sheet_searching_title)) }

    // The integer percent is clamped and scaled, so 45 becomes 0.45 and the ring glides there over
    // 450 ms.
    val animatedProgress by animateFloatAsState(
        targetValue = progress01.intValue.coerceIn(0, 100) / 100f,
        animationSpec = tween(450),
        label = "nfcProgress",
    )

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on visible, which is always true here, so reader mode is enabled once per showing and
    // torn down when the sheet leaves composition.
    DisposableEffect(visible) {
        enableReaderMode(
            adapter = adapter,
            onError = onError,
            activity = activity,
            errorKind = errorKind,
            isReading = isReading,
            scope = scope,
            readingJob = readingJob,
            reader = nfcReader,
            mrz = mrz,
            config = config,
            context = context,
            onSuccess = onSuccess,
            onDismiss = onDismiss,
            errorGraceMs = errorGraceMs,
            maxRetries = maxRetries,
            retryCount = retryCount,
            percent = progress01,
            stageText = stageText,
            scanStartedAt = scanStartedAt,
        )

        onDispose {
            stopReading(isReading, readingJob)
            disableReaderMode(adapter, activity)
        }
    }

    // Swipe-to-dismiss and the Cancel button share the same three steps, in the same order as
    // onDispose, before telling the caller.
    ModalBottomSheet(
        onDismissRequest = {
            stopReading(isReading, readingJob)
            disableReaderMode(adapter, activity)
            onDismiss()
        },
        sheetState = sheetState,
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stageText.value,
                modifier = Modifier.padding(bottom = 24.dp),
                style = MaterialTheme.typography.titleMedium,
            )

            Box(contentAlignment = Alignment.Center) {
                // The floor of 0.01 keeps a small arc visible while still searching at 0 %.
                CircularProgressIndicator(
                    progress = { animatedProgress.coerceAtLeast(0.01f) },
                    modifier = Modifier.size(100.dp),
                    color = primaryColor,
                    strokeWidth = 6.dp,
                )

                // At 0 the centre shows the searching text; any other value shows the number, e.g.
                // "45%".
                val splashing = if (progress01.intValue == 0) {
                    stringResource(R.string.nfc_scan_sheet_searching_body)
                } else {
                    "${progress01.intValue}%"
                }

                Text(
                    text = splashing,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        Spacer(Modifier.height(24.dp))

        TextButton(
            onClick = {
                stopReading(isReading, readingJob)
                disableReaderMode(adapter, activity)
                onDismiss()
            },
            modifier = Modifier.align(Alignment.CenterHorizontally),
        ) {
            Text(stringResource(R.string.cancel),
                color = primaryColor,
                style = MaterialTheme.typography.labelLarge)
        }
    }
}

@Suppress("IncorrectFormatting")
@SuppressLint("LocalContextGetResourceValueCall")
private fun enableReaderMode(
    adapter: NfcAdapter?,
    onError: (Throwable) -> Unit,
    activity: Activity,
    errorKind: MutableState<NfcUiError?>,
    isReading: AtomicBoolean,
    scope: CoroutineScope,
    readingJob: MutableState<Job?>,
    reader: NfcReader,
    mrz: MrzInfo,
    config: NfcReaderConfig,
    context: Context,
    onSuccess: (PassportInfo) -> Unit,
    onDismiss: () -> Unit,
    errorGraceMs: Long,
    maxRetries: Int,
    retryCount: MutableState<Int>,
    percent: MutableState<Int>,
    stageText: MutableState<String>,
    scanStartedAt: MutableState<Long>,
) {
    // With no adapter or with NFC switched off, the error is reported at once and reader mode is
    // never enabled, so no callback will ever run.
    if (adapter == null) {
        errorKind.value = NfcUiError.NfcNoHardware
        onError(Exception("NFC not supported on this device"))
        return
    }

    if (!adapter.isEnabled) {
        errorKind.value = NfcUiError.NfcDisabled
        onError(Exception("NFC is disabled"))
        return
    }

    val callback = NfcAdapter.ReaderCallback { tag: Tag ->
        if (!isReading.compareAndSet(false, true)) return@ReaderCallback

        // The start time is kept from the first tag until a success resets it, so later taps are
        // measured against that first tap, not their own.
        if (scanStartedAt.value == 0L) {
            scanStartedAt.value = System.currentTimeMillis()
        }

        // Cancels any earlier job before launching the new one. isReading stays set for this read.
        readingJob.value?.cancel()

        readingJob.value = scope.launch {
            try {
                // Each event is handled in order; return@collect below only ends handling of the
                // current event, and collection then waits for the next one.
                reader.readWithProgress(tag = tag, mrz = mrz, config = config)
                    .collect { event ->
                        when (event) {
                            is NfcReadEvent.Progress -> {
                                // Any progress shows the chip is answering, so the retry budget is
                                // restored.
                                retryCount.value = 0

                                percent.value = event.percent.coerceIn(0, 100)
                                // The title switches to the done text only when the chip reports
                                // exactly 100 after clamping.
                                stageText.value =
                                    if (percent.value == 100) {

                                        context.getString(R.string.nfc_scan_sheet_done)
                                    } else {
                                        context.getString(R.string.nfc_scan_sheet_scanning_title)
                                    }
                            }

                            is NfcReadEvent.Success -> {
                                retryCount.value = 0
                                scanStartedAt.value = 0L

                                // Success forces the ring full even if no 100 % progress event
                                // arrived.
                                percent.value = 100

                                onSuccess(event.data)
                                // Reader mode is turned off before onDismiss so no further tag can
                                // start a read after the data has been delivered.
                                disableReaderMode(adapter, activity)
                                onDismiss()
                                isReading.set(false)
                            }

                            is NfcReadEvent.Error -> {
                                val ui = mapToUiError(event.throwable)
                                // Example: a first tap at t=0 and an error at t=800 ms is in
                                // grace; the same error at t=1500 ms is not.
                                val inGrace = (System.currentTimeMillis() - scanStartedAt.value) < errorGraceMs
                                val retryable = ui.isRetryable()

                                // A retryable error is first swallowed up to maxRetries times,
                                // resetting the UI to searching without reporting it.
                                if (retryable && retryCount.value < maxRetries) {
                                    retryCount.value++
                                    errorKind.value = null
                                    setSearchingUi(context, percent, stageText)
                                    // The flag is cleared before the back-off delay, so a new tap
                                    // can start a fresh job during the wait and that job cancels
                                    // this one.
                                    isReading.set(false)
                                    delay(retryCount.value * 250L)
                                    return@collect
                                }

                                // Once retries are spent, a retryable error inside the grace
                                // window is still swallowed, with no delay.
                                if (retryable && inGrace) {
                                    errorKind.value = null
                                    setSearchingUi(context, percent, stageText)
                                    isReading.set(false)
                                    return@collect
                                }

                                // Anything else, or a retryable error after both allowances, is
                                // shown and reported, and the sheet goes back to searching for
                                // another tap.
                                errorKind.value = ui

                                onError(event.throwable)
                                setSearchingUi(context, percent, stageText)
                                isReading.set(false)
                            }
                        }
                    }
            } finally {
                // Runs on normal end, exception or cancellation, so the busy flag cannot stay set
                // after the job ends.
                isReading.set(false)
            }
        }

    }

    // Foreground dispatch and reader mode would compete for tags; any exception from turning
    // dispatch off is swallowed so reader mode is still enabled.
    runCatching { adapter.disableForegroundDispatch(activity) }

    val options = Bundle().apply {
        // Reader mode checks every 100 ms whether the tag is still in the field.
        putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 100)
    }

    // Only NFC-A and NFC-B tags are polled, and the NDEF check is skipped so the raw tag is handed
    // straight to the callback.
    adapter.enableReaderMode(
        activity,
        callback,
        NfcAdapter.FLAG_READER_NFC_A or
                NfcAdapter.FLAG_READER_NFC_B or
                NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
        options
    )
}

/**
 * Shared by every error branch so the ring returns to the searching text while the sheet waits for
 * the next tap.
 */
private fun setSearchingUi(
    context: Context,
    percent: MutableState<Int>,
    stageText: MutableState<String>,
) {
    percent.value = 0

    stageText.value = context.getString(R.string.nfc_scan_sheet_searching_title)
}

/**
 * Cancelling and clearing the job before clearing the flag keeps a late tag from finding the flag
 * free while the old job is still referenced.
 */
private fun stopReading(
    isReading: AtomicBoolean,
    readingJob: MutableState<Job?>
) {
    readingJob.value?.cancel()
    readingJob.value = null
    isReading.set(false)
}

internal fun disableReaderMode(adapter: NfcAdapter?, activity: Activity) {
    // The adapter may be null, and any exception from the platform call is swallowed, so this can
    // be called from every exit path more than once.
    runCatching { adapter?.disableReaderMode(activity) }
}

internal fun NfcUiError.isRetryable(): Boolean {
    // Only tag loss, timeouts and read failures count as transient; authentication and support
    // errors are always reported at once.
    return this == NfcUiError.TagLost || this == NfcUiError.Timeout || this == NfcUiError.ReadFailed
}

internal fun mapToUiError(t: Throwable): NfcUiError {
    // A null message becomes empty, which matches no branch and maps to Unknown.
    val msg = (t.message ?: "").lowercase()

    // Branches are tried top to bottom and the first match wins, so "read timeout" maps to
    // Timeout, not ReadFailed.
    return when {
        // The && binds tighter than ||, so this also matches any message containing both "not
        // supported" and "nfc".
        msg.contains("nfc not supported") ||
                msg.contains("not supported") && msg.contains("nfc") -> NfcUiError.NfcNotSupported

        msg.contains("nfc is disabled") || msg.contains("nfc disabled") -> NfcUiError.NfcDisabled
        msg.contains("tag was lost") || msg.contains("tag lost") -> NfcUiError.TagLost
        msg.contains("timeout") -> NfcUiError.Timeout
        // Matching is by substring, so "BAC authentication failed" maps to AuthFailed before the
        // unsupported or read-failed checks are reached.
        msg.contains("bac") || msg.contains("pace") || msg.contains("authentication") -> NfcUiError.AuthFailed
        msg.contains("unsupported") -> NfcUiError.Unsupported
        msg.contains("data read failed") || msg.contains("read failed") -> NfcUiError.ReadFailed
        else -> NfcUiError.Unknown
    }
}
