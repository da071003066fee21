/*
 * Runs the mobile-access password screen in two modes held in resetPasswordMode. Login mode sends
 * one field to presenter.verifyPassword, and reset mode shows a second field and sends both to
 * submitNewPassword. Reset mode is entered from the forgot-password menu item, from the
 * messageFormSubtitleNext link shown for newForgotPasswordInstance, or by the presenter through
 * setResetPasswordMode. Every mode switch relabels the screen and clears both fields, and text
 * watchers keep the submit button in step with the current mode. The presenter drives loading,
 * dialogs, navigation and biometric encryption through NgdpMobileAccessLoginView.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login

import androidx.core.os.BundleCompat
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import app.di.MenuRes
import app.di.ResourceIds
import app.presentation.common.authenticateForEncryption
import util.isNotNullOrEmpty
import app.ui.binding.ExtendedFormBinding
import config.AppConfig
import dk.torberel.app.domain.managers.CipherHelper
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.torberel.app.presentation.ui.login.screens.ActivateNotificationsActivity
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.main.MainSection
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class NgdpMobileAccessLoginFragment : NgdpMobileAccessLoginFragmentBase(), NgdpMobileAccessLoginView {
    /**
     * Must be assigned before onViewCreated, or the lateinit read throws.
     */
    lateinit var presenter: NgdpMobileAccessPresenter
    lateinit var appConfig: AppConfig
    lateinit var cryptographyManager: CipherHelper

    companion object {
        /**
         * A null token leaves arguments unset, so the presenter receives null. The "ngdpToken" key
         * must match the one read in onViewCreated.
         */
        fun newInstance(ngdpAccessToken: GetTokenResponseModel? = null): NgdpMobileAccessLoginFragment {
            return NgdpMobileAccessLoginFragment().apply {
                ngdpAccessToken?.let {
                    val args = Bundle().apply { putParcelable("ngdpToken", ngdpAccessToken) }
                    this.arguments = args
                }
            }
        }

        /**
         * Carries no token, so the presenter's token is set to null. It carries only the flag that
         * makes the forgot-password link visible.
         */
        fun newForgotPasswordInstance(): NgdpMobileAccessLoginFragment {
            return NgdpMobileAccessLoginFragment().apply {
                val args = Bundle().apply {
                    putBoolean("showForgotPassword", true)
                }
                this.arguments = args
            }
        }
    }

    /**
     * Held only in this field and not written to savedInstanceState, so a new fragment instance
     * starts in login mode.
     */
    private var resetPasswordMode = false

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: ExtendedFormBinding? = null
    private val requireBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ExtendedFormBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected below are not called.
        setHasOptionsMenu(true)
        setupListeners()

        presenter.setTokenResponse(arguments?.let {
            BundleCompat.getParcelable(it, "ngdpToken", GetTokenResponseModel::class.java)
        })

        // Shown only when the flag is true; null arguments or a missing key leave the link hidden.
        requireBinding.messageFormSubtitleNext.visibility =
            if (arguments?.getBoolean("showForgotPassword") == true) View.VISIBLE else View.GONE
    }

    private fun setupListeners() {
        // One button serves both modes, and the mode at click time picks the presenter call.
        requireBinding.messageButton.setOnClickListener {
            if (resetPasswordMode) {
                submitNewPassword()
            } else {
                submitLogin()
            }
        }
        // The link hides itself after one tap, then switches into reset mode.
        requireBinding.messageFormSubtitleNext.setOnClickListener {
            it.visibility = View.GONE
            setResetPasswordMode(true)
        }

        requireBinding.messageFormInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        requireBinding.messageFormSubtitleInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuRes.loginMenu, menu)

        // If the inflated menu lacks this item, nothing is retitled.
        menu.findItem(ResourceIds.forgotPasswordItem)?.let { item ->
            item.title = Translation.logoncredentials.forgotPasswordButton
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // Hides the item and flips the mode rather than setting it. For example, after the
            // link has turned reset mode on, this item turns it back off.
            ResourceIds.forgotPasswordItem -> {
                item.isVisible = false
                setResetPasswordMode(!resetPasswordMode)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun openMainScreen() {
        startActivity(MainActivity.createIntent(requireContext(), MainSection.Home))
    }

    /**
     * Does nothing unless the host is an NgdpLoginActivity.
     */
    override fun showRemoveUserDialog() {
        (baseActivity as? NgdpLoginActivity)?.showRemoveUserDialog()
    }

    /**
     * Only the button and progress bar change; the inputs stay editable while loading.
     */
    override fun setLoading(isLoading: Boolean) {
        requireBinding.messageButton.isEnabled = !isLoading
        requireBinding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun openActivateNotifications() {
        val i = Intent(this.context, ActivateNotificationsActivity::class.java)
        startActivity(i)
    }

    /**
     * A false return or a thrown exception takes the same route as the fallback callback, reaching
     * presenter.onContinue through biometricCancled.
     */
    override fun startBiometricEncryption() {
        try {
            if (!authenticateForEncryption(this, cryptographyManager, ::encryptAndStoreCredentials, ::biometricCancled))
            {
                biometricCancled()
            }

        } catch (e: Exception) {
            biometricCancled()
        }
    }

    /**
     * Shown only while the fragment has a context. The empty OK handler leaves closing to the
     * dialog's default button behaviour.
     */
    override fun showIncorrectPasswordDialog() {
        context?.also {
            MaterialAlertDialogBuilder(it)
                .setTitle(Translation.mobileaccess.incorrectPasswordTitle)
                .setMessage(Translation.mobileaccess.incorrectPasswordText)
                .setPositiveButton(Translation.defaultSection.ok) { _, _ ->

                }
                .create()
                .show()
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
     * Skips storing credentials and lets the presenter continue the flow.
     */
    private fun biometricCancled() {
        presenter.onContinue()
    }

    /**
     * The flag is set before updateModeLabels because clearing the fields there fires the text
     * watchers, which must read the new mode. With both fields empty, the button then ends up
     * disabled.
     */
    override fun setResetPasswordMode(show: Boolean) {
        resetPasswordMode = show
        updateModeLabels()
    }

    private fun updateModeLabels() {
        // The second input and its caption exist only in reset mode.
        requireBinding.messageFormSubtitleInput.visibility = if (resetPasswordMode) View.VISIBLE else View.GONE
        requireBinding.messageFormSubtitle.visibility = if (resetPasswordMode) View.VISIBLE else View.GONE

        requireBinding.messageFormInput.setText("")
        requireBinding.messageFormSubtitleInput.setText("")

        // Each label pairs a reset-mode text with its login-mode text.
        requireBinding.messageFormTitle.text = if (resetPasswordMode) Translation.mobileaccess.resetPasswordHeader else Translation.mobileaccess.topLabel
        requireBinding.messageFormMessage.text = if (resetPasswordMode) Translation.mobileaccess.resetPasswordMessage else Translation.mobileaccess.topSubLabelAndroid
        requireBinding.messageFormStatus.text = if (resetPasswordMode) Translation.mobileaccess.resetPasswordNewHint else Translation.logoncredentials.passwordfieldHeader
        requireBinding.messageButton.text = if (resetPasswordMode) Translation.mobileaccess.resetPasswordButton else Translation.logoncredentials.continueButton
    }

    private fun passwordText(): String? {
        return requireBinding.messageFormInput.text?.toString()
    }

    private fun repeatPasswordText(): String? {
        return requireBinding.messageFormSubtitleInput.text?.toString()
    }

    private fun updateSubmitEnabled() {
        when {
            resetPasswordMode -> updateResetSubmitEnabled()
            else -> updateLoginSubmitEnabled()
        }
    }

    private fun updateResetSubmitEnabled() {
        // Reset needs a new password that passes isNotNullOrEmpty and is typed identically twice.
        // For example, "pw1" and "pw1" enable the button, while "pw1" and "pw" disable it.
        requireBinding.messageButton?.isEnabled = passwordText()?.isNotNullOrEmpty() == true && passwordText() == repeatPasswordText()
    }

    private fun updateLoginSubmitEnabled() {
        // Login needs only the first field to pass isNotNullOrEmpty, called here on the possibly
        // null text.
        requireBinding.messageButton?.isEnabled = passwordText().isNotNullOrEmpty()
    }

    private fun submitLogin() {
        // The text may be null and is passed on as is.
        presenter.verifyPassword(passwordText())
    }

    private fun submitNewPassword() {
        presenter.submitNewPassword(passwordText(), repeatPasswordText())
    }
}
