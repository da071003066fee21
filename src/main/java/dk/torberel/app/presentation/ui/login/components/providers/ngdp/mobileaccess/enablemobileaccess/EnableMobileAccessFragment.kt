/*
 * Runs a two-field form that turns on mobile access, given an optional token from its arguments.
 * The fragment passes the token to NgdpEnableMobileAccessPresenter and enables submit only when
 * both fields match. On submit it sends the first field's text. The presenter drives the screen
 * back through EnableMobileAccessView. A biometric result's cipher goes to
 * presenter.encryptUserLoginInfo, while the fallback callback or an exception routes to
 * presenter.onActivateNotificationsRequested.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess

import androidx.core.os.BundleCompat
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import app.presentation.common.authenticateForEncryption
import util.isNotNullOrEmpty
import app.ui.binding.FormBinding
import config.AppConfig
import dk.torberel.app.domain.managers.CipherHelper
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.torberel.app.presentation.ui.login.screens.ActivateNotificationsActivity
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity

class EnableMobileAccessFragment : EnableMobileAccessFragmentBase(), EnableMobileAccessView {
    /**
     * Must be assigned before onViewCreated, because reading a lateinit var that was never set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: NgdpEnableMobileAccessPresenter
    lateinit var cryptographyManager: CipherHelper
    lateinit var appConfig: AppConfig
    companion object {
        /**
         * With a null token no arguments bundle is set, so onViewCreated passes null to the
         * presenter. The "ngdpToken" key must match the one read there.
         */
        fun newInstance(ngdpAccessToken: GetTokenResponseModel?): EnableMobileAccessFragment {
            return EnableMobileAccessFragment().apply {
                ngdpAccessToken?.let {
                    val args = Bundle().apply { putParcelable("ngdpToken", ngdpAccessToken) }
                    this.arguments = args
                }
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, and requireBinding throws outside that
     * window. It is cleared because the fragment can outlive its view.
     */
    private var binding: FormBinding? = null
    private val requireBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FormBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        // The view is attached first, so the presenter already holds it when it receives the
        // token.
        presenter.setTokenResponse(arguments?.let {
            BundleCompat.getParcelable(it, "ngdpToken", GetTokenResponseModel::class.java)
        })

        setupListeners()
    }

    private fun setupListeners() {
        requireBinding.formButton.setOnClickListener {
            presenter.activateMobileAccessPassword(emailText())
        }

        requireBinding.formInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        requireBinding.formSubtitleInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    override fun showRemoveUserDialog() {
        (activity as? NgdpLoginActivity)?.showRemoveUserDialog()
    }

    /**
     * Locks the button and both inputs while a request runs. Ending loading re-enables the button
     * without re-running updateSubmitEnabled.
     */
    override fun setLoading(isLoading: Boolean) {
        requireBinding.formButton.isEnabled = !isLoading
        requireBinding.formInput.isEnabled = !isLoading
        requireBinding.formSubtitleInput.isEnabled = !isLoading
        requireBinding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun openActivateNotifications() {
        val i = Intent(this.context, ActivateNotificationsActivity::class.java)
        startActivity(i)
    }

    /**
     * The fallback callback and any thrown exception both end in biometricCancled, so the flow
     * still moves on when encryption cannot start.
     */
    override fun startBiometricEncryption() {
        try {
            authenticateForEncryption(this, cryptographyManager, ::encryptAndStoreCredentials, ::biometricCancled)
        } catch (e: Exception) {
            biometricCancled()
        }
    }

    /**
     * Only a result carrying a cipher reaches the presenter; otherwise nothing further happens.
     */
    private fun encryptAndStoreCredentials(result: BiometricPrompt.AuthenticationResult) {
        result.cryptoObject?.cipher?.apply {
            presenter.encryptUserLoginInfo(this)
        }
    }

    /**
     * Skips storing credentials and asks the presenter to go on to the notifications step.
     */
    private fun biometricCancled() {
        presenter.onActivateNotificationsRequested()
    }

    private fun emailText(): String? {
        return requireBinding.formInput.text?.toString()
    }

    private fun passwordText(): String? {
        return requireBinding.formSubtitleInput.text?.toString()
    }

    /**
     * Enabled only when the first field's text passes isNotNullOrEmpty and equals the second's.
     * For example, "abc" and "abc" enable it, "abc" and "ab" disable it, and null first text
     * yields null, which is not true.
     */
    private fun updateSubmitEnabled() {
        requireBinding.formButton?.isEnabled = emailText()?.isNotNullOrEmpty() == true && emailText() == passwordText()
    }
}
