/*
 * Feeds CameraX frames to an ML Kit scanner limited to QR codes and passes each decoded raw value
 * to onSuccess or any scan error to onFailure. Every frame is closed once processing completes,
 * whatever the outcome.
 */
package dk.torberel.app.presentation.ui.authentication

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class QrCodeAnalyzer(
    private val onSuccess: (result: String) -> Unit,
    private val onFailure: (exception: Exception) -> Unit = { }
) : ImageAnalysis.Analyzer {

    private val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
        .build()

    private val scanner = BarcodeScanning.getClient(options)

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        when (mediaImage) {
            // A frame without an image is closed at once and reports nothing.
            null -> imageProxy.close()
            else -> {
                val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
                scanner
                    .process(image)
                    .addOnSuccessListener {
                        onBarcodesScanned(it)
                    }
                    .addOnFailureListener {
                        reportFailure(it)
                    }
                    .addOnCompleteListener {
                        // Runs after either the success or the failure listener, so the frame
                        // stays open until ML Kit is done with the image.
                        imageProxy.close()
                    }
            }
        }
    }

    private fun onBarcodesScanned(barcodes: List<Barcode>) {
        for (barcode in barcodes) {
            // A frame with several QR codes fires onSuccess once per code and a frame with none
            // fires nothing, while a code with no raw value is passed as an empty string.
            onSuccess(barcode.rawValue ?: "")
        }
    }

    private fun reportFailure(it: Exception) {
        onFailure(it)
    }
}
