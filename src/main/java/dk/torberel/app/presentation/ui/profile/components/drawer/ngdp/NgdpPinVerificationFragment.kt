/*
 * Shows the screen where the user enters a PIN sent to an email or phone contact, and leaves the
 * logic to NgdpPinVerificationPresenter. onViewCreated attaches the presenter, wires the buttons,
 * and reads the Arguments from the bundle to pass them on. The presenter calls back through
 * showLoading and setResult. The activity result starts as RESULT_CANCELED, and only setResult
 * replaces it.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer.ngdp

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.presentation.common.ArgumentsParcelable
import app.presentation.common.onTextChanged
import compat.getParcelableCompat
import dk.torberel.app.R
import app.ui.binding.ButtonRowBinding
import dk.torberel.app.domain.models.Translation
import kotlinx.parcelize.Parcelize
import app.viewbinding.viewBinding

class NgdpPinVerificationFragment : NgdpInjectableFragment(), NgdpPinVerificationView {

    /**
     * Parcelable payload built by createBundle and read back in onViewCreated. Its ids are what
     * the presenter needs to run verification.
     */
    @Parcelize
    data class Arguments(val data: String, val type: String, val mailboxId: String, val accessId: String, val subscriptionId: String) : ArgumentsParcelable

    lateinit var presenter: NgdpPinVerificationPresenter

    companion object {

        fun createBundle(data: String, type: String, mailboxId: String, accessId: String, subscriptionId: String): Bundle {
            return Arguments(data, type, mailboxId, accessId, subscriptionId).toBundle()
        }
    }

    private val binding: ButtonRowBinding by viewBinding(ButtonRowBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_verify_ngdp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)


        bindClickListeners()

        // Sets the default result, so backing out or the primary button reports cancellation
        // unless a verified PIN later sets RESULT_OK.
        baseActivity?.setResult(Activity.RESULT_CANCELED)

        arguments?.getParcelableCompat("arguments", Arguments::class.java)?.let {
            // Any type other than "email" gets the phone wording.
            updateHeaders(it.type == "email")
            presenter.setArguments(it.data, it.type, it.mailboxId, it.accessId, it.subscriptionId)
        }
    }

    private fun bindClickListeners() {
        observePinInput()
        binding.tertiaryButton?.setOnClickListener {
            binding.editText?.text?.toString()?.let {
                // Empty text is ignored here. Once the text changes, the length rule in
                // observePinInput disables the button for any other length.
                if (it.isNotEmpty()) {
                    presenter.verifyPin(it)
                }
            }
        }

        binding.secondaryButton?.setOnClickListener {
            presenter.resendPin()
        }

        binding.primaryButton?.setOnClickListener {
            navigateUp()
        }
    }

    private fun observePinInput() {
        binding.editText?.onTextChanged {
            // Only a four-character PIN can be submitted
            val isOkay = it.length == 4
            binding.tertiaryButton?.isEnabled = isOkay
            // For example, "123" disables submit and shows the error, while "1234" enables it and
            // clears the error.
            binding.editLayout?.error = if (isOkay) null else Translation.logoncredentials.invalidVerification
        }
    }

    override fun onResume() {
        observePinInput()
        super.onResume()
    }
    private fun updateHeaders(typeEmail: Boolean) {
        with(binding) {
            val typeString = if (typeEmail) Translation.profile.ngdpTypeEmail else Translation.profile.ngdpTypePhone
            // Fills the "[type]" placeholder in both translated texts with the email or phone
            // word.
            primaryLabel?.text = Translation.profile.verifyNgdpHeader.replace("[type]", typeString)
            secondaryLabel?.text = Translation.profile.verifyNgdpSubHeader.replace("[type]", typeString)
        }
    }

    private fun navigateUp() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * The presenter calls this with RESULT_OK after a successful check, and the code is passed to
     * finishActivity.
     */
    override fun setResult(resultCode: Int?) {
        finishActivity(resultCode)
    }

    override fun showLoading(show: Boolean) {
        binding.frameContainer?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
