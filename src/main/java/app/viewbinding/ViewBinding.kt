/*
 * Adds a Fragment extension that wraps a view-to-binding factory in a ViewBindingProperty.
 */
package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    ViewBindingProperty(this, viewBindingFactory)
