/*
 * Turns camera frames into a QR type for the caller. One analyzer, installed in a disposable
 * effect keyed on the lifecycle owner, reads each decoded text. It sends request URLs straight out
 * and feeds everything else to the caller's frame assembler. The composable keeps one piece of
 * state, the latest incomplete progress, which drives a bar under the preview. On teardown the
 * camera is unbound first and the assembler is reset after it.
 */
package dk.torberel.feature.wallet.validation

import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import dk.torberel.app.presentation.ui.authentication.QrCodeAnalyzer

/**
 * The camera looking for the verifier's or the holder's QR code. A request URL is handed on at once; other
 * codes go frame by frame to [processFrame] (a credential may span several QR frames) until it completes,
 * and the scanner is reset when the screen leaves.
 */
@Composable
fun QRScannerScreen(
    processFrame: (String) -> ValidationState,
    resetScanner: () -> Unit,
    onQrType: (QrType) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds only Incomplete states. Complete hands off through onQrType and Invalid leaves the bar
    // as it was, so the bar appears only after the first partial frame.
    var progress by remember { mutableStateOf<ValidationState.Incomplete?>(null) }
    // Remembered so that every recomposition reuses the one controller that both the effect and
    // the preview view point at.
    val controller = remember { LifecycleCameraController(context) }
    DisposableEffect(lifecycleOwner) {
        // The analyzer runs on the main executor, so the progress write and the callbacks below
        // happen on the main thread.
        controller.setImageAnalysisAnalyzer(ContextCompat.getMainExecutor(context), QrCodeAnalyzer(onSuccess = { text ->
            val type = QrType.from(text)
            if (type is QrType.ApproveRequest) {
                onQrType(type)
            } else {
                when (val state = processFrame(text)) {
                    is ValidationState.Complete -> onQrType(QrType.Verification(state.payload))
                    is ValidationState.Incomplete -> progress = state
                    // An unreadable frame is dropped silently and scanning goes on with the next
                    // frame.
                    ValidationState.Invalid -> Unit
                }
            }
        }))
        // Binding to the lifecycle owner lets the camera start and stop with that owner. A new
        // owner reruns this effect and disposes the old binding first.
        controller.bindToLifecycle(lifecycleOwner)
        onDispose {
            controller.unbind()
            resetScanner()
        }
    }
    Column(modifier) {
        Box(Modifier.fillMaxWidth().height(320.dp)) {
            AndroidView(factory = { PreviewView(it).apply { this.controller = controller } }, modifier = Modifier.fillMaxWidth())
        }
        progress?.let {
            // coerceAtLeast(1) keeps a total of 0 from dividing by zero. For example, 2 received
            // of a total of 5 gives 0.4.
            LinearProgressIndicator(progress = { it.received.toFloat() / it.total.coerceAtLeast(1) }, modifier = Modifier.fillMaxWidth().padding(16.dp))
        }
        QrScannerComposables.qrScannerSubtitleLambda()
        TextButton(onClick = onClose, content = QrScannerComposables.qrScannerTextButtonLambda)
    }
}
