package com.torrifen.passportsdk.mrz

import android.content.Context
import android.graphics.Rect
import androidx.camera.core.ImageAnalysis

/**
 * Thin wrapper around CameraX ImageAnalysis that reads MRZ data from frames.
 */
interface MrzScanner  : AutoCloseable {
    /**
     * Build an Analyzer that you can set to CameraX ImageAnalysis.
     * @param previewSizeProvider returns (width,height) of the *previewed* frame
     * @param roiProvider lambda from (w,h) -> rect in preview space
     * @param config scanner settings
     * @param onEvent callback to receive overlay rects / success / errors
     */
    fun createAnalyzer(
        previewSizeProvider: () -> Pair<Int, Int>,
        roiProvider: (Int, Int) -> Rect = { w, h -> defaultMrzRoiInPreview(w, h) },
        config: MrzScannerConfig = MrzScannerConfig(),
        onEvent: (MrzScanEvent) -> Unit
    ): ImageAnalysis.Analyzer

    /**
     * The returned scanner is AutoCloseable; call close when scanning ends.
     */
    companion object {
        /**
         * JvmStatic lets Java call MrzScanner.create(context) directly. The application context is
         * passed so the scanner never keeps an Activity alive.
         */
        @JvmStatic
        fun create(context: Context): MrzScanner = MrzScannerImpl(context.applicationContext)
    }
}
