// Stand-in for androidx.camera.core.ImageProxy / ImageInfo (CameraX, not served by the registry): only what the app calls.
package androidx.camera.core

import android.media.Image
import java.nio.ByteBuffer

interface ImageInfo {
    val rotationDegrees: Int
}

interface ImageProxy : AutoCloseable {
    interface PlaneProxy {
        val rowStride: Int
        val pixelStride: Int
        val buffer: ByteBuffer
    }

    val image: Image?
    val imageInfo: ImageInfo
    val planes: Array<PlaneProxy>

    override fun close()
}

// Marks the image getter as experimental in CameraX; a plain marker here.
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalGetImage
