package com.torrifen.passportsdk.mrz

import android.graphics.Bitmap

/**
 * Private, so visible only inside this file.
 */
private data class CropResult(val bitmap: Bitmap)
