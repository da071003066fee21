/*
 * Collects and confirms a new password during signup, then passes it to the presenter together
 * with the signup details stored in the arguments. newInstance packs name, mail, cpr and an
 * optional token into the arguments, and the getters read them back on demand. Once the fragment
 * resumes, watchers on both inputs keep submit enabled only while emailInput holds a valid
 * password that passwordInput repeats. Field errors appear 1200 ms after typing or at once on a
 * focus change. The presenter then drives the screen through the view callbacks, and showNextStep
 * opens a biometric prompt whose cipher encrypts the login info, while cancel or failure leads to
 * notification activation.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password

import app.presentation.common.authenticateForEncryption
import config.AppConfig
import dk.torberel.app.R
import app.ui.binding.LoginFormBinding
import dk.torberel.app.domain.managers.CipherHelper
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.torberel.app.presentation.ui.login.screens.ActivateNotificationsActivity
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity
import app.viewbinding.viewBinding
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.os.BundleCompat
import androidx.lifecycle.coroutineScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements SignupPasswordView so the presenter can call back into it. The presenter receives
 * this view in onViewCreated, before a submit can reach it.
 */
class NgdpSignupPasswordFragment : PasswordFragmentBase(), SignupPasswordView
{
    @Inject
    lateinit var presenter: NgdpSignupPasswordPresenter

    // Passed to authenticateForEncryption, which supplies the cipher that
    // encryptAndStoreCredentials hands to the presenter.
    @Inject
    lateinit var cryptographyManager: CipherHelper

    @Inject
    lateinit var appConfig: AppConfig

    private val binding by viewBinding(LoginFormBinding::bind)

    // Built once on first use and reused by every validity check.
    private val passwordPattern: Regex by lazy {
        createPasswordPattern()
    }

    // Holds the pending delayed error check, so a new keystroke can cancel the previous one and
    // only the last edit shows errors.
    private var delayedErrorJob: Job? = null



    private val cpr: String?
        get() = arguments?.getString(CPR)
    // Null when newInstance got no token, since TOKEN is only put into the bundle for a non-null
    // token.
    private val token: GetTokenResponseModel?
        get() = arguments?.let { BundleCompat.getParcelable(it, TOKEN, GetTokenResponseModel::class.java) }
    private val mail: String?
        get() = arguments?.getString(MAIL)
    private val name: String?
        get() = arguments?.getString(NAME)

    // Compares trimmed text, so "abc12345 " and "abc12345" count as matching, and two empty fields
    // also match.
    private val passwordsMatch: Boolean
        get() = binding.emailInput.text.toString().trim() == binding.passwordInput.text.toString().trim()

    // Checks only emailInput, trimmed; passwordInput is judged only through passwordsMatch.
    private val isPasswordValid: Boolean
        get() = passwordPattern.matches(binding.emailInput.text.toString().trim())

    // Re-validates both password fields whenever either one gains or loses focus
    private val emailFocusChangeListener: View.OnFocusChangeListener
        get() = View.OnFocusChangeListener { _, _ ->
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                updateSubmitButton()
                showErrorMessages()
            }
        }

    companion object
    {
        private const val CPR: String = "ngdpCpr"
        private const val TOKEN: String = "ngdpToken"
        private const val MAIL: String = "ngdpMail"
        private const val NAME: String = "ngdpName"

        private const val PASSWORD_MIN_LENGTH = 8

        fun newInstance(ngdpAccessToken: GetTokenResponseModel?, signupName: String, signupMail: String, cpr: String) = NgdpSignupPasswordFragment().apply {
            arguments = Bundle().apply {
                putString(NAME, signupName)
                putString(MAIL, signupMail)
                putString(CPR, cpr)
                ngdpAccessToken?.let {
                    putParcelable(TOKEN, it)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.fragment_signup_ngdp_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
        binding.submitButton?.setOnClickListener { onSubmitClicked(it) }
    }

    override fun onResume()
    {
        super.onResume()
        attachPasswordWatcher()
        attachRepeatPasswordWatcher()
    }

    private fun onSubmitClicked(it: View)
    {
        // Sends the trimmed emailInput text as the password; any argument missing from the bundle
        // arrives as null.
        presenter.signupUser(token, name, mail, binding.emailInput?.text?.toString()?.trim(), cpr)
    }

    private fun createPasswordPattern(): Regex
    {
        // At least one digit, one letter and the minimum length
        return Regex("(?=.*?[0-9])(?=.*?[A-Za-z])(^.{$PASSWORD_MIN_LENGTH,}$)")
    }

    private fun setDelayedErrorMessages()
    {

        // Cancelling first means only the latest edit's 1200 ms timer runs. The coroutine is tied
        // to the view lifecycle, so it stops when the view is destroyed.
        delayedErrorJob?.cancel()
        delayedErrorJob = viewLifecycleOwner.lifecycle.coroutineScope.launch {
            delay(1200)
            showErrorMessages()
        }
    }

    private fun showErrorMessages()
    {
        // Errors only show for non-blank fields, so emptying a field also removes its error.
        binding.emailLayout?.error = if (binding.emailInput?.text?.isNotBlank() == true && !isPasswordValid) Translation.signup.invalidPassword else null
        binding.passwordLayout?.error = if (binding.passwordInput.text?.isNotBlank() == true && !passwordsMatch) Translation.signup.invalidPasswordMatch else null
    }

    private fun attachRepeatPasswordWatcher()
    {
        // Both inputs share one focus listener, so leaving either field re-checks both.
        binding.passwordInput?.onFocusChangeListener = emailFocusChangeListener

        binding.passwordInput?.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
            {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
            {
            }

            override fun afterTextChanged(s: Editable?)
            {
                // Hides a stale message at once while the user types; it may come back when the
                // delayed check runs.
                binding.passwordLayout?.error = null
                updateSubmitButton()
                setDelayedErrorMessages()
            }
        })
    }

    private fun attachPasswordWatcher()
    {

        binding.emailInput?.onFocusChangeListener = emailFocusChangeListener

        binding.emailInput?.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
            {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
            {
            }

            override fun afterTextChanged(s: Editable?)
            {
                binding.emailLayout?.error = null
                updateSubmitButton()
                setDelayedErrorMessages()
            }
        })
    }

    private fun updateSubmitButton()
    {
        // Example: "abc12345" in both fields enables the button, while "abc12345" and "abc1234"
        // disable it.
        binding.submitButton?.isEnabled = isPasswordValid && passwordsMatch
    }

    override fun setLoading(isLoading: Boolean)
    {
        // Disabled while loading to block repeat submits; when loading ends it is set enabled
        // directly, not through updateSubmitButton.
        binding.submitButton?.isEnabled = !isLoading
        binding.loadingSpinner?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showError()
    {
        (baseActivity as? NgdpLoginActivity?)?.showRemoveUserDialog()
    }

    override fun showNextStep()
    {
        try
        {
            // Any exception from starting the prompt takes the same path as a cancel, so signup
            // still continues to notification activation.
            authenticateForEncryption(this, cryptographyManager, ::encryptAndStoreCredentials, ::biometricCancled)
        }
        catch (ex: Exception)
        {
            biometricCancled()
        }
    }

    private fun encryptAndStoreCredentials(result: BiometricPrompt.AuthenticationResult)
    {

        // Nothing is stored if the result carries no crypto object or cipher.
        result.cryptoObject?.cipher?.let {
            presenter.encryptLoginInfo(it)
        }
    }

    private fun biometricCancled()
    {
        // Skips storing credentials and lets the presenter go on to notification activation.
        presenter.activateNotifications()
    }

    override fun showPasswordError()
    {
        startActivity(Intent(context, ActivateNotificationsActivity::class.java))
    }
}
