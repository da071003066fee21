// Stand-in for androidx.camera.core.ImageAnalysis (CameraX, not served here): only the Analyzer
// callback that the MRZ scanner hands the camera.
package androidx.camera.core;

public final class ImageAnalysis {
    private ImageAnalysis() {}

    /** Receives each camera frame; the analyzer closes the frame when done. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
