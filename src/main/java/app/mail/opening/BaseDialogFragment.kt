package app.mail.opening

import androidx.appcompat.app.AppCompatDialogFragment
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.presentation.base.ViewErrorController

/**
 * The app's base for screens shown as a dialog: errors show as BaseFragment shows them, and
 * dismissing the error closes the dialog.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {
    open fun showError(error: ViewError) {
        ViewErrorController(requireContext()) { dismiss() }.showError(error)
    }
}
