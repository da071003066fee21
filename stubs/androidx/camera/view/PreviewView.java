// Stand-in for androidx.camera.view.PreviewView (CameraX, not served here): the view a camera
// preview shows in; with no camera on the host it stays a black frame holding its controller.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    private LifecycleCameraController controller;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public LifecycleCameraController getController() {
        return controller;
    }

    public void setController(LifecycleCameraController controller) {
        this.controller = controller;
    }
}
