package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment as p_2
import androidx.viewbinding.ViewBinding

/**
 * Creates a ViewBindingProperty on this receiver. The factory turns a View into the binding.
 */
fun <T : ViewBinding> p_2.viewBinding(viewBindingFactory: (View) -> T) =
    ViewBindingProperty(this, viewBindingFactory)
