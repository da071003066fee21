/*
 * A drawer that confirms a phone number by PIN. The opener passes the number, contact id and
 * subscription id as arguments, built by createArguments. Once the view exists, the presenter is
 * attached and set up with them. The three buttons confirm the typed PIN, ask for a new PIN, or
 * close the drawer. The presenter answers through showMobile, showLoading and close.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer.nemsms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import dk.torberel.app.R
import app.ui.binding.ButtonRowBinding
import dk.torberel.app.domain.models.Translation
import app.viewbinding.viewBinding

/**
 * The NemSMS PIN drawer (the NemSMS screen opens it as NemsmsDrawerFragment): shows the new number,
 * confirms the PIN sent to it, or sends the PIN again. It closes once the PIN is confirmed.
 */
class NemsmsFragment : NemsmsInjectableFragment(), NemSmsVerificationComponentView {

    lateinit var verificationComponent: NemSmsVerificationComponentContract

    companion object {
        fun createArguments(phone: String, contactId: String, subscriptionId: String): Bundle =
            bundleOf("phone" to phone, "contactId" to contactId, "subscriptionId" to subscriptionId)
    }

    /**
     * The layout inflated below is bound as a ButtonRowBinding, so its ids must match that
     * binding.
     */
    private val binding: ButtonRowBinding by viewBinding(ButtonRowBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_verify_ngdp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before setup, so the presenter has a view when setup shows the number.
        verificationComponent.onViewCreated(this)
        binding.primaryLabel.text = Translation.profile.verifyNgdpHeader.replace("[type]", Translation.profile.ngdpTypePhone)
        binding.tertiaryButton.setOnClickListener {
            val code = binding.editText.text?.toString().orEmpty()
            // An empty PIN is ignored: no loading, no call.
            if (code.isNotEmpty()) {
                showLoading(true)
                verificationComponent.confirmMobile(code)
            }
        }
        binding.secondaryButton.setOnClickListener { verificationComponent.resendVerificationCode() }
        // Closes with a null result, unlike a close from the presenter after confirmation.
        binding.primaryButton.setOnClickListener { close(null) }
        // Without arguments the presenter is never set up.
        arguments?.let {
            verificationComponent.setup(it.getString("phone", ""), it.getString("contactId", ""), it.getString("subscriptionId", ""))
        }
    }

    override fun showMobile(mobile: String) {
        binding.secondaryLabel.text = mobile
    }

    override fun showLoading(show: Boolean) {
        // The frame container serves as the loading overlay.
        binding.frameContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun close(result: Int?) {
        finishActivity(result)
    }
}
