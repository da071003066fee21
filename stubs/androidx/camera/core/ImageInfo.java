// Stand-in for androidx.camera.core.ImageInfo (CameraX, not served here): a frame's rotation.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
