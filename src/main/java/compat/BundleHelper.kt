package compat

import android.os.Bundle
import android.os.Parcelable

/** Reads a Parcelable that a screen was started with. */
object BundleHelper {
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? = ParcelableCompat.getParcelable(bundle, key, clazz)
}
