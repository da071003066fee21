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
    private val cancelText: String = "",
    private val removeConsentText: String = "",
    private val onRemoveConsent: () -> Unit = {}
) : DialogFragment() {
    // Recreated after a rotation or a process restore it has lost its texts and onRemoveConsent,
    // so it closes rather than ask with no words and a remove that does nothing
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(removeConsentText)
            .setPositiveButton(removeConsentText) { _, _ -> onRemoveConsent() }
            .setNegativeButton(cancelText, null)
            .create()
}
