package com.torrifen.passportsdk.mrz

import android.graphics.Bitmap

/**
 * Internal, so the module's MRZ cropping code can hand it on.
 */
internal data class CropResult(val bitmap: Bitmap)
