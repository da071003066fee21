/*
 * Screen where the user enters a mobile access password and then confirms it with a biometric
 * prompt whose unlocked cipher goes to the presenter. The fragment attaches itself to the
 * presenter as its view and forwards text edits, the keyboard Done action and button clicks to it.
 * The presenter answers through the view methods overridden here to toggle the button, show
 * progress, open the prompt, add a toolbar item, or close the screen. A reset flow opened from
 * that toolbar item returns a new password, which is fed back to the presenter.
 */
package dk.torberel.app.presentation.ui.login.components.mobileaccess

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentEnterMobileAccessPasswordBinding
import dk.torberel.app.domain.managers.CipherHelper
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.BaseScreen
import app.presentation.common.authenticateForEncryption
import app.presentation.common.hideKeyboard
import app.presentation.common.onTextChanged
import dk.torberel.app.presentation.ui.login.components.ResetMobileAccessPasswordFragment
import app.viewbinding.viewBinding
import javax.inject.Inject

class MobileAccessPasswordFragment : MobileAccessOtherFragmentBase(),
    ChangeMobileAccessPasswordView, BaseScreen {
    private val binding: FragmentEnterMobileAccessPasswordBinding by viewBinding(FragmentEnterMobileAccessPasswordBinding::bind)

    @Inject
    lateinit var presenter: ChangeMobileAccessPasswordPresenter

    @Inject
    lateinit var cryptographyManager: CipherHelper

    /**
     * Runs with the biometric result. Only the cipher unlocked by the prompt is passed on, and a
     * result without a crypto object or cipher is silently ignored.
     */
    private fun encryptAndStoreCredentials(result: BiometricPrompt.AuthenticationResult) {
        result.cryptoObject?.cipher?.let { cipher ->
            presenter.onCryptoReady(cipher)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before listeners are bound and start is called, so callbacks triggered from
        // here on have a view to reach.
        presenter.attachView(this)
        setupBiometryTexts()
        bindListeners()
        setupToolbar()
        presenter.start()
    }

    private fun bindListeners() = binding.run {
        // Each edit is forwarded, so the presenter always holds the current field text.
        mobilePasswordEt.onTextChanged(presenter::typePassword)
        mobilePasswordEt.setOnEditorActionListener(::onEditorAction)
        actionButton.setOnClickListener(::onConfirmClick)
    }

    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only Done is consumed. Returning false for any other action keeps the editor's default
        // handling.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            presenter.onContinue()
            return true
        }
        return false
    }

    private fun onConfirmClick(v: View) {
        presenter.onContinue()
    }

    override fun setSubmitEnabled(valid: Boolean) {
        binding.actionButton.isEnabled = valid
    }

    private fun setupToolbar() = binding.run {
        includedLayout.toolbar.setNavigationIcon(R.drawable.ic_navigation)
        includedLayout.toolbar.setTitle(Translation.logoncredentials.title)
        includedLayout.toolbar.setNavigationOnClickListener(::onNavigationClick)
        // The color is applied only while a context exists. Otherwise the toolbar keeps the color
        // from its layout.
        context?.let { includedLayout.toolbar.setBackgroundColor(ContextCompat.getColor(it, R.color.toolbarBackground)) }
    }

    private fun onNavigationClick(v: View?) {
        this.view?.let { hideKeyboard(it) }
        // Navigation closes the whole hosting activity without setting a result, unlike finish
        // below.
        baseActivity?.finish()
    }

    private fun setupBiometryTexts() {
        // In both texts the "[idtype]" placeholder is replaced with the fingerprint label.
        binding.footerText.text = Translation.profile.mobilePasswordBiometryTitle
            .replace("[idtype]", Translation.profile.fingerprint)
        binding.headerText.text = Translation.profile.mobilePasswordBiometryLabel
            .replace("[idtype]", Translation.profile.fingerprint)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view binding is not created here. The delegate builds it from the inflated view when
        // first used.
        return inflater.inflate(R.layout.fragment_enter_mobile_access_password, container, false)
    }

    override fun showPasswordDialog() {
        // When authenticateForEncryption returns false, the prompt is not shown and a generic
        // error dialog appears instead.
        if (!authenticateForEncryption(cryptographyManager, ::encryptAndStoreCredentials, {})) {
            showErrorDialog()
        }
    }

    private fun showErrorDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(Translation.error.errorTitle)
            .setMessage(Translation.error.unknownError)
            .setPositiveButton(Translation.defaultSection.ok) { _, _ -> }
            .create()
            .show()
    }

    override fun showSuccess() {
        // The forgot-password item is added to the menu at runtime and shown in the bar when there
        // is room. Each call adds one more item.
        binding.includedLayout.toolbar.menu.add(Translation.logoncredentials.forgotPasswordButton).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            setOnMenuItemClickListener(::onForgotPasswordClick)
        }
    }

    private fun onForgotPasswordClick(item: MenuItem): Boolean {
        this.view?.let { hideKeyboard(it) }
        showResetPasswordFragment()
        return true
    }

    private fun showResetPasswordFragment() {
        baseActivity?.run {
            val fragment = ResetMobileAccessPasswordFragment()
            // The reset fragment reports the new password string through this listener.
            fragment.setOnPasswordResetListener(::onResetPasswordResult)
            addFragmentOnTop(R.id.container, fragment)
        }
    }

    override fun showLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun onResetPasswordResult(it: String) {
        // The back press first removes the reset fragment stacked on top. The new password is then
        // handed to the presenter as if typed, and the prompt reopens only when
        // isBiometricAvailable returns true.
        activity?.onBackPressedDispatcher?.onBackPressed()
        presenter.typePassword(it)

        if (isBiometricAvailable())
            showPasswordDialog()
    }

    override fun onCancel() {
        baseActivity?.finish()
    }

    override fun finish() {
        baseActivity?.run {
            // RESULT_OK is set before finishing so the caller can tell success apart from
            // onCancel, which finishes without a result.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
