// Stand-in for androidx.camera.view.LifecycleCameraController (CameraX, not served by the registry).
// There is no camera here: it keeps what the app sets (owner, selector, analyzer) and delivers no frames.
package androidx.camera.view

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

class LifecycleCameraController(val context: Context) {
    var lifecycleOwner: LifecycleOwner? = null
        private set
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    var analyzer: ImageAnalysis.Analyzer? = null
        private set

    fun bindToLifecycle(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    fun setImageAnalysisAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
        this.analyzer = analyzer
    }
}
