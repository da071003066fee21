package com.torrifen.passportsdk.mrz

import android.graphics.RectF
import com.torrifen.passportsdk.model.MrzInfo

/**
 * Events emitted to your UI.
 * - Overlay: rectangles in full-preview coords
 * - Success: final parsed MRZ + stable rectangles
 * - Error: anything that went wrong
 */
sealed class MrzScanEvent {
    /**
     * Data classes, so events with equal rectangle lists compare equal.
     */
    data class Overlay(val rectsInPreview: List<RectF>) : MrzScanEvent()
    data class Success(val mrzInfo: MrzInfo, val stableRectsInPreview: List<RectF>) : MrzScanEvent()
    data class Error(val throwable: Throwable) : MrzScanEvent()
}
