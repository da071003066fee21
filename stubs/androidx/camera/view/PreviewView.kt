// Stand-in for androidx.camera.view.PreviewView (CameraX, not served by the registry): an empty frame that
// holds its controller; with no camera it shows no picture.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var controller: LifecycleCameraController? = null
}
