package dk.torberel.feature.wallet.credential

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** Draws a QR code of a text as a square bitmap; null when the text can't be encoded. */
object QrCodeRenderer {
    fun renderQrCode(content: String, size: Int, backgroundColor: Int, foregroundColor: Int): Bitmap? = runCatching {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { i -> if (matrix[i % size, i / size]) foregroundColor else backgroundColor }
        Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }.getOrNull()
}
