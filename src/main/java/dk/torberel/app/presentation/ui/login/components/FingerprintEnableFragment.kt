/*
 * Offers to turn on fingerprint login. The second button skips to the notification activation
 * screen. The first button runs a biometric prompt for encryption through
 * authenticateForEncryption and cryptographyManager. On success, the prompt's cipher and the
 * LoginInfo from the fragment's arguments go to presenter.confirmFingerprintLogin. dismissPrompt,
 * the contract's callback, leads to the same activation screen as skipping.
 */
package dk.torberel.app.presentation.ui.login.components

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import app.presentation.common.ArgumentsParcelable
import app.presentation.common.authenticateForEncryption
import compat.getParcelableCompat
import app.ui.binding.TextButtonBinding
import dk.torberel.app.domain.managers.CipherHelper
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.login.LoginInfo
import dk.torberel.app.presentation.ui.login.screens.ActivateNotificationsActivity
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.di.LayoutIds
import app.viewbinding.viewBinding

class FingerprintEnableFragment : BaseFingerprintEnableFragment(), LoginComponentPresenterContract {

    @Inject
    lateinit var presenter: LoginComponentViewContract

    @Inject
    lateinit var cryptographyManager: CipherHelper

    /**
     * The binding comes from the fragment's view, so it can be used only once onCreateView has
     * returned that view.
     */
    private val binding by viewBinding(TextButtonBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.FRAGMENT_MOBILE_ACCESS_ENABLE_FINGERPRINT, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before either button's listener is set, so a tap never reaches
        // a presenter that has no view.
        presenter.attachView(this)
        // The [idtype] placeholder in the translated text is replaced with the fingerprint term.
        binding.secondButton.text = Translation.iosbiometrics.nextTimeDontUseButton.replace("[idtype]", Translation.profile.fingerprint)
        binding.secondButton?.setOnClickListener {
            openActivateNotifications()
        }
        binding.firstButton?.setOnClickListener {
            authenticateWithFingerprint()
        }
        binding.subtitleText.text = Translation.androidfingerprint.dialogSubtitle
        binding.titleText.text = Translation.androidfingerprint.dialogTitle
    }


    override fun dismissPrompt() {
        openActivateNotifications()
    }

    private fun openActivateNotifications() {
        startActivity(Intent(context, ActivateNotificationsActivity::class.java))
    }

    private fun authenticateWithFingerprint() {
        // The failure callback is empty, so a failed or cancelled prompt leaves the user on this
        // screen.
        authenticateForEncryption(this, cryptographyManager, ::encryptAndStoreCredentials, {})
    }

    /**
     * Login info from the arguments and a cipher from the crypto object are both needed. If either
     * is missing, nothing is sent to the presenter.
     */
    private fun encryptAndStoreCredentials(result: BiometricPrompt.AuthenticationResult) {
        args?.loginInfo?.let { loginInfo ->
            result.cryptoObject?.cipher?.let { cipher ->
                presenter.confirmFingerprintLogin(loginInfo, cipher)
            }
        }
    }

    @Parcelize
    data class Arguments(val loginInfo: LoginInfo) : ArgumentsParcelable

    /**
     * The arguments are read once, on first access, from the "arguments" entry. The value is null
     * when there is no bundle or no matching entry.
     */
    private val args: Arguments? by lazy { arguments?.getParcelableCompat("arguments", Arguments::class.java) }

    companion object {
        /**
         * Wraps the login info in Arguments and turns it into a Bundle, for the caller to set as
         * this fragment's arguments.
         */
        fun createBundle(loginInfo: LoginInfo): Bundle {
            return Arguments(loginInfo).toBundle()
        }
    }
}
