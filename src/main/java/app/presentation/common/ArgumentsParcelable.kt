/*
 * Lets any Parcelable argument type put itself into a Bundle under the single key "arguments"
 * through the nested bundler object.
 */
package app.presentation.common

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

interface ArgumentsParcelable : Parcelable {

    fun toBundle(): Bundle = ArgumentsBundler.toBundle(this)

    object ArgumentsBundler {
        fun toBundle(x: ArgumentsParcelable): Bundle {
            return bundleOf("arguments" to x)
        }

    }
}
