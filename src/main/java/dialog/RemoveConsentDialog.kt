package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks before a consent is withdrawn: the remove button runs onRemoveConsent, the cancel button
 * only closes the dialog.
 */
class RemoveConsentDialog(
    private val cancelText: String,
    private val removeConsentText: String,
    private val onRemoveConsent: () -> Unit
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(removeConsentText)
            .setPositiveButton(removeConsentText) { _, _ -> onRemoveConsent() }
            .setNegativeButton(cancelText, null)
            .create()
}
