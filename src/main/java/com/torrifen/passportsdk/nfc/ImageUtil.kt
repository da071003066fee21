package com.torrifen.passportsdk.nfc

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import com.torrifen.passportsdk.model.Image
import org.jmrtd.lds.iso19794.FaceImageInfo

/** Turns a DG2 face record into an [Image]: its encoded bytes as Base64 and, where the platform decodes the format, a bitmap. */
internal object ImageUtil {
    fun getImage(context: Context, info: FaceImageInfo): Image {
        val bytes = info.imageInputStream.use { it.readBytes() }
        val bitmap = runCatching { BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }.getOrNull()
        return Image(bitmap, Base64.encodeToString(bytes, Base64.NO_WRAP))
    }
}

internal fun FaceImageInfo.toImage(context: Context): Image = ImageUtil.getImage(context, this)
