/*
 * Shows an action that asks for consent to a subscription, as a label and a button. onViewCreated
 * binds the Action from the arguments, and the presenter then fetches the status and calls
 * showConsent. If the user has not consented, a click opens a consent dialog whose OK goes through
 * the presenter. If they have, a click starts MainActivity with the subscription id.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent

import compat.getParcelableCompat
import translations.ResourceIds
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.di.LayoutIds
import dk.torberel.app.databinding.FragmentMessageActionConsentComponentBinding
import app.viewbinding.viewBinding
import config.AppConfig
import consent.ui.BravaRelConsentFragment
import dk.torberel.app.domain.models.message.Action
import dk.torberel.app.domain.models.message.ConsentSubscription
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.taltaren.nstack.kotlin.util.extensions.getNSString
import javax.inject.Inject

class MessageActionConsentFragment : ConsentActionFragment(LayoutIds.fragmentMessageActionConsentComponent), MessageActionConsentView
{
    @Inject
    lateinit var appConfig: AppConfig

    private val binding: FragmentMessageActionConsentComponentBinding by viewBinding(
        FragmentMessageActionConsentComponentBinding::bind)

    @Inject
    lateinit var presenter: MessageActionConsentPresenter

    // The button text here is only a first guess from the action's own flag. showConsent replaces
    // it and sets the click listener.
    fun bindAction(action: Action)
    {
        presenter.action = action

        binding.textView.text = action.label
        action.consentSubscription?.let { consentSubscription ->
            binding.button.text = if(consentSubscription.consented) getNSString(ResourceIds.consented) else action.text
        }
        binding.textView.isEnabled = action.enabled
        binding.button.isEnabled = action.enabled
    }

    private fun showConsentDialog(consent: ConsentSubscription)
    {
        // The dialog is shown under the tag "consent", which onViewCreated looks up to reattach
        // this callback.
        val consentDialog = BravaRelConsentFragment.newInstance(consent) {
            presenter.consent(consent)
        }
        consentDialog.show(requireActivity().supportFragmentManager, "consent")
    }

    private fun openSubscription(subscriptionId: String)
    {
        val intent = Intent(baseActivity, MainActivity::class.java)
        intent.putExtra("SUBSCRIPTION_ID", subscriptionId)
        startActivity(intent)
    }

    override fun showConsent(consentSubscription: ConsentSubscription)
    {
        // Falls back to empty text when no action is set.
        binding.button.text = if(consentSubscription.consented) getNSString(ResourceIds.consented) else presenter.action?.text ?: ""

        // Replaced on each status update, so a click acts on the latest state shown.
        binding.button.setOnClickListener {
            // handle on click
            if(consentSubscription.consented)
            {
                openSubscription(consentSubscription.id)
            }
            else
            {
                showConsentDialog(consentSubscription)
            }
        }
    }

    override fun onResume()
    {
        super.onResume()
        // Fetches the status again on every resume.
        presenter.loadConsentStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)

        // With no Action argument, nothing is bound and no load starts.
        arguments?.getParcelableCompat(Action::class.java.simpleName, Action::class.java)?.let { action ->
            bindAction(action)

            presenter.loadConsentStatus()
            // A consent dialog of this action shown again after a rotation takes its OK from here
            (requireActivity().supportFragmentManager.findFragmentByTag("consent") as? BravaRelConsentFragment)?.takeIf { it.consentSubscription?.id == action.consentSubscription?.id }
                ?.let { dialog -> dialog.onOkClick = { presenter.consent(dialog.consentSubscription!!) } }
        }
    }
}
