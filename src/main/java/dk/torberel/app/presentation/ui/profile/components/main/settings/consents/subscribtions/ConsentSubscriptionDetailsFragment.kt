/*
 * Shows one consent subscription and lets the user grant or withdraw consent for it. After the
 * view is created, listeners are attached and the view model's state is collected before a load is
 * requested. Each emitted state fills the toolbar, switch, texts and privacy link, or navigates
 * back. User actions go the other way: switch toggles become setConsent calls, and tapping the
 * status text opens a dialog whose action calls deleteConsentSubscription. The switch is updated
 * from state under a flag, so these updates don't loop back into the view model.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions

import logging.Logger
import androidx.core.text.HtmlCompat
import translations.ResourceIds
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.LayoutIds
import dk.torberel.app.databinding.FragmentSubscriptionDetailsBinding
import app.viewbinding.viewBinding
import com.google.android.material.materialswitch.MaterialSwitch
import dk.torberel.app.domain.models.consent.generateConsentsText
import dk.torberel.app.presentation.base.BaseFragment
import dk.taltaren.nstack.kotlin.util.extensions.getNSString
import kotlinx.coroutines.launch
import dialog.RemoveConsentDialog

class ConsentSubscriptionDetailsFragment : BaseFragment(LayoutIds.FRAGMENT_SUBSCRIPTION_DETAILS) {
    private val binding by viewBinding(FragmentSubscriptionDetailsBinding::bind)
    private val viewModel: ConsentSubscriptionDetailsViewModel by viewModels()
    /**
     * This is true only while updateSwitch sets the switch from state, so those programmatic
     * changes are not sent back as user choices.
     */
    private var ignoreSwitchChanges = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeState()
        // If this argument is missing, no load is requested.
        arguments?.getString("SUBSCRIPTION_ID")?.also {
            Logger.debug("loading subscription with id: $it")
            viewModel.loadSubscription(it)
        }
    }

    private fun bindListeners() {
        binding.ngdpSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (ignoreSwitchChanges) return@setOnCheckedChangeListener

            viewModel.setConsent(isChecked)
        }

        binding.statusText.setOnClickListener {
            showRemoveConsentDialog()
        }
    }

    /**
     * Fills in the privacy text template. The customer name and URL are HTML-escaped before going
     * into the markup, so a name like "A&B" becomes "A&amp;B" and displays as "A&B" after parsing.
     * Placeholders match case-insensitively. If the template string is missing, the result is an
     * empty string.
     */
    private fun buildConsentText(customerName: String, privacyPolicyUrl: String): String {
        val description = getNSString(ResourceIds.PRIVACY_POLICY_TEXT)?.replace("[CustomerName]", TextUtils.htmlEncode(customerName), true)
        val link = "<a href=\"${TextUtils.htmlEncode(privacyPolicyUrl)}\"><font color='#A8242E'>privacy policy</font></a>"
        return description?.replace("[privacyPolicy]", link, true) ?: ""
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is cancelled when it
            // drops below that state. Each return to STARTED collects again from the current
            // state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {

                    if (it.shouldGoBack) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }

                    // set loading view
                    binding.progressBar.visibility = if (it.loading) View.VISIBLE else View.GONE

                    // update views with given data
                    it.consentSubscription?.also { subscription ->

                        getBaseActivity()?.getToolbar()?.title = subscription.customerName

                        binding.ngdpSwitch.text = getNSString(ResourceIds.CONSENT_SWITCH_TEXT)?.replace("[CustomerName]", subscription.customerName, true)
                        updateSwitch(binding.ngdpSwitch, it.consented)

                        val formattedConsents = subscription.generateConsentsText()
                        // Newlines at both ends of the rendered HTML are trimmed, so the text has
                        // no blank lines at its edges.
                        binding.valueText.text = Html.fromHtml(formattedConsents).trim('\n')
                        binding.nameText.text = getNSString(ResourceIds.CONSENT_CUSTOMER_TEXT)?.replace("[CustomerName]", subscription.customerName, true)

                        val privacyPolicyUrl = subscription.privacyPolicyUrl
                        // A null URL hides the privacy text. LinkMovementMethod below is needed
                        // for the link in it to respond to taps.
                        binding.consentPrivacyTV.visibility = if (privacyPolicyUrl != null) View.VISIBLE else View.GONE
                        privacyPolicyUrl?.also {
                            binding.consentPrivacyTV.text = HtmlCompat.fromHtml(buildConsentText(subscription.customerName, it), 0)
                            binding.consentPrivacyTV.movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                }
            }
        }
    }

    /**
     * A null consent means the value is not known yet. In that case the switch is shown unchecked
     * and disabled, so it can't be toggled.
     */
    private fun updateSwitch(switchCompat: MaterialSwitch, isConsented: Boolean?) {
        ignoreSwitchChanges = true
        switchCompat.isEnabled = isConsented != null
        switchCompat.isChecked = isConsented ?: false
        ignoreSwitchChanges = false
    }

    private fun showRemoveConsentDialog() {

        val removeConsentText = getNSString(ResourceIds.REMOVE_CONSENT_TEXT)?.run {
            // If no subscription has loaded yet, the name in the dialog text falls back to an
            // empty string.
            val customerName = viewModel.state.value.consentSubscription?.customerName ?: ""
            replace("[CustomerName]", customerName, true)
        }

        val cancelText = getNSString(ResourceIds.REMOVE_CONSENT_CANCEL_TEXT) ?: ""
        val dialog = RemoveConsentDialog(
            cancelText = cancelText,
            removeConsentText = removeConsentText ?: "",
            {
                viewModel.deleteConsentSubscription()
            }
        )
        dialog.show(requireActivity().supportFragmentManager, "remove_consent")
    }

    companion object
}
