// Stand-in for androidx.camera.core.ImageProxy (CameraX, not served here): a camera frame with
// the members the MRZ scanner reads.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    android.media.Image getImage();

    ImageInfo getImageInfo();

    PlaneProxy[] getPlanes();

    interface PlaneProxy {
        ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }
}
