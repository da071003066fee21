package bundles

import android.os.Bundle
import android.os.Parcelable
import compat.ParcelableCompat

/** Reads a typed value that a screen was handed in its arguments. */
object BundleValues {
    fun <T : Parcelable> read(bundle: Bundle, key: String, clazz: Class<T>): T? = ParcelableCompat.getParcelable(bundle, key, clazz)
}
