/*
 * Glide transformation that fills the bitmap with an opaque color, draws the source over it at the
 * given alpha, then blends a two-color linear gradient on top in OVERLAY mode. The cache key,
 * equals and hashCode all derive from color and alpha, so Glide treats transforms with equal
 * parameters as the same.
 */
package ui.effects

import timber.log.Timber
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import androidx.annotation.ColorInt
import java.security.MessageDigest

class ColorOverlayTransform(@param:ColorInt private val color: Int, private val alpha: Float = 0.2f) : BitmapTransformation() {
    private val transformKey = "AlphaTransform"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        return messageDigest.update((transformKey + color + alpha).toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Bitmap.config may be null; ARGB_8888 is used then so that pool.get receives a valid
        // config.
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        val bitmap = pool.get(toTransform.width, toTransform.height, config)

        val canvas = Canvas(bitmap)
        Timber.d(("Color = $color"))
        // OR-ing in a full alpha byte makes the fill opaque whatever alpha color carried, e.g.
        // 0x80FF0000 becomes 0xFFFF0000.
        val solidColor = -0x1000000 or color
        Timber.d("Solid Color = $solidColor")
        canvas.drawColor(solidColor)
        val bitmapPaint = Paint()
        bitmapPaint.isAntiAlias = true
        // With the default alpha of 0.2 the paint alpha is 51, so the source is drawn faint over
        // the solid fill.
        bitmapPaint.alpha = (alpha * 255).toInt()
        canvas.drawBitmap(toTransform, 0f, 0f, bitmapPaint)

        val colors = intArrayOf(-0x666667, -0x99999a)
        // The gradient ends at half the bitmap height, and CLAMP holds the end color beyond that
        // point.
        val gradient =
            LinearGradient(
                0f,
                0f,
                bitmap.width.toFloat(),
                bitmap.height * 0.5f,
                colors[0],
                colors[1],
                Shader.TileMode.CLAMP
            )

        val paint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
            shader = gradient
        }
        canvas.drawPaint(paint)


        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is ColorOverlayTransform && other.color == color && other.alpha == alpha
    }

    override fun hashCode(): Int {
        return 31 * (10 * color + transformKey.hashCode()) + alpha.hashCode()
    }
}
