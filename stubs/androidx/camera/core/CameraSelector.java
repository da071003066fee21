// Stand-in for androidx.camera.core.CameraSelector (CameraX, not served here): which camera a
// controller opens.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {}
}
