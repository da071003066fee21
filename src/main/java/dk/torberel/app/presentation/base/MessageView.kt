package dk.torberel.app.presentation.base

import androidx.lifecycle.LifecycleOwner
import dk.torberel.app.domain.models.local.ViewError

/**
 * A screen that a presenter reports to: errors, and short messages.
 */
interface MessageView : LifecycleOwner {
    fun showError(error: ViewError)

    /**
     * Shows an error from two translated text ids; a screen without translations shows the
     * generic error.
     */
    fun showErrorMessage(titleResId: Int, messageResId: Int) = showError(ViewError())

    fun showToast(msg: String, showLongTime: Boolean)
}
