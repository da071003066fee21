// Stand-in for androidx.camera.core.ImageAnalysis (CameraX, not served by the registry): only the Analyzer the app implements.
package androidx.camera.core

class ImageAnalysis private constructor() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }
}
