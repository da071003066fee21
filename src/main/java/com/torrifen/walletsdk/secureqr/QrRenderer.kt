package com.torrifen.walletsdk.secureqr

import qrcodec.QrChunker
import qrcodec.QrChunks

class QrRenderer() {
        /**
         * - payload: final QR string
         * - targetBytesPerQR: target capacity per QR
         */
        fun render(payload: String, targetBytesPerQR: Int): QrChunks {
            return QrChunker.chunk(payload, targetBytesPerQR)
        }
}
