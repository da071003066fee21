/*
 * Shows one Action, read from the fragment arguments, as a label, an optional description and a
 * button, and enables or disables all three from action.enabled. A click either shows a consent
 * dialog whose positive button passes the action to the presenter, or passes it on at once when
 * there is no consent or no context. The presenter answers through openUrl, which starts a VIEW
 * intent or, if nothing can handle it, offers a dialog that links to the app's store listing.
 * presenter is lateinit and must be assigned before onViewCreated, which registers this view with
 * it before binding the action.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentMessageActionMobilepayComponentBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.Action
import app.viewbinding.viewBinding

class MobilePayActionFragment2 : MobilePayActionFragment(R.layout.fragment_message_action_mobilepay_component), MobilePayActionView {

    companion object {}

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, and
     * onViewCreated reads it first.
     */
    lateinit var presenter: MobilePayActionPresenter

    private val binding by viewBinding(FragmentMessageActionMobilepayComponentBinding::bind)

    private fun openUrlOrShowInstallDialog(url: String) {
        if (!tryOpenUrl(url))
            showInstallMobilePayDialog()
    }

    /**
     * Returns true only when an activity was resolved and started. It returns false when there is
     * no host activity, or when no handler exists, which it logs.
     */
    private fun tryOpenUrl(url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(baseActivity?.packageManager ?: return false) != null) {
            startActivity(intent)
            return true
        } else {
            timber.log.Timber.v("No Intent available to handle action")
        }
        return false
    }

    private fun showInstallMobilePayDialog() {
        context ?: return
        val builder = MaterialAlertDialogBuilder(context!!)
        builder.setTitle(Translation.mobilepaysupport.mobilePayNotInstalledTitle)
        builder.setMessage(Translation.mobilepaysupport.mobilePayNotInstalledMessage)
        builder.setPositiveButton(Translation.mobilepaysupport.installMobilePayBtn) { dialog, _ ->
            try {
                // Tries the store app through the market scheme first. If no activity takes it,
                // the same listing is opened over https.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dk.danskebank.mobilepay")))
            } catch (ex: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=dk.danskebank.mobilepay")
                    )
                )
            }
        }
        // The handler is empty because pressing the button already closes the dialog.
        builder.setNegativeButton(Translation.defaultSection.cancel) { _, _ ->
        }

        builder.show()
    }

    fun bindAction(action: Action) {
        binding.secondTextView.text = action.label

        // A null description hides the view rather than leaving a blank line.
        if (action.description != null)
            binding.actionDescriptionTv.text = action.description
        else
            binding.actionDescriptionTv.visibility = View.GONE

        binding.button.text = action.text
        binding.button.setOnClickListener {
            onConsentClicked(action, this, it)
        }
        // The click listener above stays set, but a disabled button never fires it.
        binding.secondTextView.isEnabled = action.enabled
        binding.actionDescriptionTv.isEnabled = action.enabled
        binding.button.isEnabled = action.enabled
    }

    private fun onConsentClicked(action: Action, fragment: MobilePayActionFragment2, view: View) {
        // Stays null unless a dialog is actually shown, and the check below relies on that.
        var consentDialog : AlertDialog? = null
        action.consent?.let {
            timber.log.Timber.d("Show Consent: ${it.text}")
            val context = fragment.context
            if (context != null) {
                val builder = MaterialAlertDialogBuilder(context)
                    .setTitle(Translation.memoactions.consentDialogTitle)
                    .setMessage(it.text)
                    .setNegativeButton(Translation.memoactions.consentDialogNegativeBtn) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(Translation.memoactions.consentDialogPositiveBtn) { dialog, _ ->
                        dialog.dismiss()
                        // Only this button passes the action on. Negative or dismissing drops it.
                        fragment.presenter.handleAction(action)
                    }

                val url = it.url
                // The link button is added only for a non-blank url. It goes through openUrl, so a
                // missing handler leads to the install dialog.
                if (!url.isNullOrBlank())
                    builder.setNeutralButton(Translation.memoactions.consentDialogLinkBtn) { _, _ ->
                         fragment.openUrl(it.url!!)
                    }
                consentDialog = builder.show()
            }
        }

        // Without a consent (or without a context to show it in) the action is handled right away
        if (consentDialog == null) {
            timber.log.Timber.d("Don't show Consent")
            fragment.presenter.handleAction(action)
        }
    }


    override fun openUrl(url: String) = openUrlOrShowInstallDialog(url)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action is looked up under Action's simple class name. If it is missing, nothing is
        // bound and the views keep their layout defaults.
        presenter.onViewCreated(this)

        arguments?.let { b ->
            androidx.core.os.BundleCompat.getParcelable(b, Action::class.java.simpleName, Action::class.java)?.let { action ->
                bindAction(action)
            }
        }
    }
}
