/*
 * processBase replaces the detector's own method. It copies the frame's first plane, has ZXing
 * binarize it and decode it as a single QR code, and wraps each decoded text in a QrCode source so
 * that ML Kit's Barcode reports it.
 */
package standin.barcode

import android.graphics.Point
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.MobileVisionBase
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host stand-in for ML Kit's bundled barcode model (libbarhopper_v3), whose .so files load on a device only:
 * a detector's run on a camera frame reads the QR code in the frame's luminance plane with the served ZXing
 * and answers ML Kit's barcodes. Use with `instrumentedPackages = ["com.google.mlkit.vision.common.internal"]`.
 */
@Implements(MobileVisionBase::class)
class ShadowBarcodeDetector {
    @Implementation
    fun processBase(image: InputImage): Task<List<Barcode>> {
        val luminance = image.planes!![0]
        // Reading the buffer moves its position to the limit, so the plane cannot be read again
        // without a rewind.
        val bytes = ByteArray(luminance.buffer.remaining()).also { luminance.buffer.get(it) }
        // The row stride is passed as the data width so that padding at each row's end is skipped.
        // For example, a 640-pixel row in a 672-byte stride reads 640 of the 672 bytes.
        val source = PlanarYUVLuminanceSource(bytes, luminance.rowStride, image.height, 0, 0, image.width, image.height, false)
        val found = try {
            // ZXing finds at most one code per call. Checksum and format errors are not caught and
            // leave processBase as exceptions.
            listOf(QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        } catch (e: NotFoundException) {
            emptyList()
        }
        // forResult gives a task that has already succeeded, so its result is ready when the
        // caller attaches listeners.
        return Tasks.forResult(found.map { Barcode(QrCode(it)) })
    }

    private class QrCode(private val text: String) : BarcodeSource {
        /**
         * Every code is reported as text, so URL or Wi-Fi payloads come back with getUrl and
         * getWifi null.
         */
        override fun getFormat() = Barcode.FORMAT_QR_CODE
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue() = text
        override fun getRawValue() = text
        override fun getRawBytes() = text.toByteArray()
        override fun getCornerPoints(): Array<Point>? = null
    }
}
