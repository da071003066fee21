// Stand-in for androidx.camera.view.LifecycleCameraController (CameraX, not served here). The host
// has no camera: the controller keeps the selector, the analyzer and its executor while bound to a
// lifecycle, and delivers no frames.
package androidx.camera.view;

import android.content.Context;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.lifecycle.LifecycleOwner;
import java.util.concurrent.Executor;

public final class LifecycleCameraController {
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private ImageAnalysis.Analyzer analyzer;
    private Executor analyzerExecutor;
    private LifecycleOwner lifecycleOwner;

    public LifecycleCameraController(Context context) {}

    public void bindToLifecycle(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public void unbind() {
        lifecycleOwner = null;
    }

    public void setCameraSelector(CameraSelector selector) {
        cameraSelector = selector;
    }

    public void setImageAnalysisAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        this.analyzerExecutor = executor;
        this.analyzer = analyzer;
    }
}
