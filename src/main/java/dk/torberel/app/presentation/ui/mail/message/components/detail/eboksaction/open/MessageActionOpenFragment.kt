/*
 * Shows one action, read from the fragment arguments, as a clickable row and sends it to the
 * presenter when tapped. If the action carries a consent, a dialog asks first. The fragment also
 * opens, through a chooser, any URL the presenter hands back. The presenter is attached in
 * onViewCreated before the action is bound, so a click always reaches a presenter that has its
 * view.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open

import androidx.core.os.BundleCompat
import timber.log.Timber
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentMessageActionOpenComponentBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.Action
import javax.inject.Inject
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.viewbinding.viewBinding

class MessageActionOpenFragment : OpenActionFragment(R.layout.fragment_message_action_open_component), MessageActionOpenView
{
    private val binding: FragmentMessageActionOpenComponentBinding by viewBinding(FragmentMessageActionOpenComponentBinding::bind)

    @Inject
    lateinit var presenter: MessageActionOpenPresenter


    // Only the positive consent button forwards the action; the negative button just closes the
    // dialog.
    private fun onActionClicked(action: Action, fragment: MessageActionOpenFragment, view: View)
    {
        val consent = action.consent

        // Without a consent (or without a context to show it in) the action runs directly
        val dialog = consent?.let { e ->
            Timber.d("Show Consent: " + e.text)
             val builder = fragment.context?.let { it -> MaterialAlertDialogBuilder(it)
                    .setTitle(Translation.memoactions.consentDialogTitle)
                    .setMessage(consent.text)
                    .setNegativeButton(Translation.memoactions.consentDialogNegativeBtn, { dialog, which ->

                        dialog.dismiss()
                    })
                    .setPositiveButton(Translation.memoactions.consentDialogPositiveBtn, { dialog, which ->
                        dialog.dismiss()
                        fragment.presenter.handleAction(action)
                    })
            }

            // The link button is added only when the consent URL has non-blank text, which is what
            // the !! below relies on. Pressing it opens that URL without running the action.
            if(consent.url.isNullOrBlank().not())
            {
                builder?.setNeutralButton(Translation.memoactions.consentDialogLinkBtn, { dialog, which ->

                    fragment.openUrl(consent.url!!)
                })
            }
            // show() returns the dialog, so dialog is non-null and the direct path below is
            // skipped; a null builder (no context) leaves it null.
            builder?.show()
        }
        if(dialog == null)
        {
            Timber.d("Don't show Consent")
            fragment.presenter.handleAction(action)
        }
    }

    fun bindAction(action: Action)
    {
        binding.subtitleText.text = action.label

        // A null description hides the text view instead of leaving it empty.
        if(action.description != null) { binding.actionDescriptionTv.text = action.description!! }
        else { binding.actionDescriptionTv.visibility = View.GONE }

        // The listener is set even for disabled actions; disabling contentLayout below is what
        // keeps clicks from reaching it.
        binding.contentLayout.setOnClickListener { onActionClicked(action, this@MessageActionOpenFragment, it) }

        binding.subtitleText.isEnabled = action.enabled
        binding.actionDescriptionTv.isEnabled = action.enabled

        binding.contentLayout.isEnabled = action.enabled
        binding.imageView.isEnabled = action.enabled
    }

    override fun openUrl(url: String)
    {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        // Wrapping the intent in a chooser makes the user pick the app that opens the URL.
        startActivity(Intent.createChooser(i, ""))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)

        arguments?.let { arguments ->
            BundleCompat.getParcelable(arguments, Action::class.java.simpleName, Action::class.java)?.let {
                bindAction(it)
            }
        }
    }
}
