package com.torrifen.passportsdk.ui

import android.graphics.RectF
import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.torrifen.passportsdk.model.MrzInfo
import com.torrifen.passportsdk.mrz.MrzScanEvent
import com.torrifen.passportsdk.mrz.MrzScanner
import com.torrifen.passportsdk.mrz.MrzScannerConfig
import com.torrifen.passportsdk.mrz.defaultMrzRoiInPreview

/**
 * Camera preview that reads the MRZ: the back camera's frames go to [MrzScanner]'s analyzer, the
 * MRZ lines it finds are outlined, and a stable parse is handed to [onSuccess].
 * Without a [scanner], one is created for the screen and closed when it leaves.
 */
@Composable
fun MrzScannerScreen(
    scanner: MrzScanner?,
    config: MrzScannerConfig = MrzScannerConfig(),
    modifier: Modifier = Modifier,
    onSuccess: (MrzInfo) -> Unit,
    onError: (Throwable) -> Unit = {},
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val previewView = remember(context) { PreviewView(context) }
    var overlay by remember { mutableStateOf<List<RectF>>(emptyList()) }

    DisposableEffect(lifecycleOwner, scanner) {
        val mrzScanner = scanner ?: MrzScanner.create(context)
        val controller = LifecycleCameraController(context)
        controller.setCameraSelector(CameraSelector.DEFAULT_BACK_CAMERA)
        controller.setImageAnalysisAnalyzer(
            ContextCompat.getMainExecutor(context),
            mrzScanner.createAnalyzer(
                previewSizeProvider = { previewView.width to previewView.height },
                roiProvider = { w, h -> defaultMrzRoiInPreview(w, h, config.bandHeightRatio) },
                config = config,
            ) { event ->
                when (event) {
                    is MrzScanEvent.Overlay -> overlay = event.rectsInPreview
                    is MrzScanEvent.Success -> onSuccess(event.mrzInfo)
                    is MrzScanEvent.Error -> onError(event.throwable)
                }
            }
        )
        controller.bindToLifecycle(lifecycleOwner)
        previewView.controller = controller
        onDispose {
            controller.unbind()
            if (scanner == null) mrzScanner.close()
        }
    }

    Box(modifier) {
        AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
        Canvas(Modifier.fillMaxSize()) {
            overlay.forEach { r ->
                drawRect(Color.Green, Offset(r.left, r.top), Size(r.width(), r.height()), style = Stroke(4f))
            }
        }
    }
}
