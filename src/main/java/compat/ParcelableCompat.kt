package compat

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** Reads a Parcelable from a Bundle with the typed call where the platform has it. */
object ParcelableCompat {
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(key, clazz)
        else @Suppress("DEPRECATION") bundle.getParcelable(key)
}

fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? = ParcelableCompat.getParcelable(this, key, clazz)
