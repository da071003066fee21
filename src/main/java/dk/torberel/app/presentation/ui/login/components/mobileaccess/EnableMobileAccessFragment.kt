/*
 * Implements the screen for enabling mobile access. It attaches itself to the injected presenter,
 * forwards every text edit and the continue click to it, and lets the presenter drive field
 * visibility, progress and button state through EnableMobileAccessView. When the presenter asks
 * for biometrics, showBiometricPrompt passes CipherHelper to authenticateForEncryption. A
 * successful result hands the authenticated Cipher to presenter.onCryptoReady. finishWithSuccess
 * then ends the activity with RESULT_OK, while close ends it without setting a result.
 */
package dk.torberel.app.presentation.ui.login.components.mobileaccess

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentEnableMobileAccessBinding
import dk.torberel.app.domain.managers.CipherHelper
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.BaseScreen
import app.presentation.common.authenticateForEncryption
import app.presentation.common.hideKeyboard
import app.presentation.common.onTextChanged
import javax.inject.Inject
import app.viewbinding.viewBinding

class EnableMobileAccessFragment : MobileAccessFragmentBase(), EnableMobileAccessView, BaseScreen {

    companion object {
        private const val GONE_VISIBILITY = 8 // View.GONE
    }

    @Inject
    lateinit var presenter: EnableMobileAccessPresenter

    @Inject
    lateinit var cryptographyManager: CipherHelper

    private val binding by viewBinding(FragmentEnableMobileAccessBinding::bind)

    private fun encryptAndStoreCredentials(authResult: BiometricPrompt.AuthenticationResult) {
        // If the result carries no CryptoObject or no cipher, the presenter is never called and
        // the flow stops here.
        authResult.cryptoObject?.cipher?.apply {
            presenter.onCryptoReady(this)
        }
    }

    private fun bindInputListeners() {
        // The fragment does no validation itself. Each change goes to the presenter, which sets
        // the button state through setContinueEnabled.
        binding.mobileCprEt.onTextChanged(presenter::typeCpr)
        binding.mobilePasswordEt.onTextChanged(presenter::typePassword)
        binding.mobilePasswordRepeatEt.onTextChanged(presenter::typeRepeatPassword)
        binding.actionButton.setOnClickListener {
            presenter.onContinue()
        }
    }

    private fun setupToolbar() {
        binding.includedLayout.toolbar?.setNavigationIcon(R.drawable.ic_toolbar_navigation)
        binding.includedLayout.toolbar?.title = Translation.logoncredentials.title
        binding.includedLayout.toolbar?.setNavigationOnClickListener {
            view?.hideKeyboard()
            baseActivity?.finish()
        }
        // Without a context, the elvis return leaves setupToolbar at this point. The icon, title
        // and navigation listener are already set, but the background color is not.
        binding.includedLayout.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                context ?: return,
                R.color.toolbar_background
            )
        )
    }

    private fun bindTexts() {
        binding.footerText.text = Translation.mobileaccess.activateMobileAccess
        // The [idtype] placeholder in the body text is replaced with the fingerprint translation.
        binding.headerText.text = Translation.mobileaccess.activateMobileAccessBody.replace("[idtype]", Translation.profile.fingerprint)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_enable_mobile_access, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before the listeners are bound, so the first text or click event
        // reaches a presenter that already holds this fragment.
        presenter.onViewCreated(this)

        setupToolbar()
        bindInputListeners()
        bindTexts()
    }

    override fun close() {
        baseActivity?.finish()
    }

    override fun finishWithSuccess() {
        // Unlike close, this reports RESULT_OK to the calling activity before finishing.
        baseActivity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun setCprFieldVisible(show: Boolean) {
        binding.mobileCprTil.visibility = if (show) View.VISIBLE else GONE_VISIBILITY
    }

    override fun setContinueEnabled(isValid: Boolean) {
        binding.actionButton.isEnabled = isValid
    }

    override fun showLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else GONE_VISIBILITY
    }

    override fun showBiometricPrompt() {
        // Successful authentication goes to encryptAndStoreCredentials. The empty trailing lambda
        // does nothing for the other callback.
        authenticateForEncryption(
            this,
            cryptographyManager,
            ::encryptAndStoreCredentials,
            { }
        )
    }
}
