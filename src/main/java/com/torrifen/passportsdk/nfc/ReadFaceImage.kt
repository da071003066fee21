/*
 * Turns a face image record into an Image with the reader's context, or returns null without one.
 */
package com.torrifen.passportsdk.nfc

import com.torrifen.passportsdk.model.Image
import org.jmrtd.lds.iso19794.FaceImageInfo

private suspend fun readFaceImage(info: FaceImageInfo?, impl: NfcReaderImpl): Image? {
    if (info == null) return null

    return ImageUtil.getImage(impl.context, info)
}
