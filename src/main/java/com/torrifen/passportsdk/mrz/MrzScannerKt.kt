/*
 * Entry points for creating a scanner and computing a default centered ROI band.
 */
package com.torrifen.passportsdk.mrz

import android.content.Context
import android.graphics.Rect

fun createMrzScanner(context: Context): MrzScanner = MrzScanner.create(context)

/** Default ROI: axis-aligned center band in preview space. */
fun defaultMrzRoiInPreview(
    pxWidth: Int,
    pxHeight: Int,
    bandHeightRatio: Float = 0.10f
): Rect {
    // Example: height 1920 at ratio 0.10 gives a 192 px band from 864 to 1056.
    val h = (pxHeight * bandHeightRatio).toInt()
    val top = (pxHeight - h) / 2
    val bottom = top + h
    return Rect(0, top, pxWidth, bottom)
}
