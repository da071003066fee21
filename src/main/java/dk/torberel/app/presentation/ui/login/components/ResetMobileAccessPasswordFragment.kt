/*
 * Lets the user type a new mobile-access password twice and passes both to the injected presenter.
 * The presenter answers through the PasswordView callbacks showProgress, showInputError,
 * showNewPassword and showError. The view binding exists only from onCreateView to onDestroyView.
 * onViewCreated attaches the presenter, wires the listeners and toolbar, then fills the texts from
 * Translation. On success the new password goes to a listener, either set through
 * setOnPasswordResetListener or taken from a host that implements PasswordResetListener; with no
 * listener the screen goes back instead.
 */
package dk.torberel.app.presentation.ui.login.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import dk.torberel.app.R
import app.ui.binding.ScrollFormBinding2
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessPasswordView
import dk.torberel.app.presentation.ui.login.components.mobileaccess.PasswordValidationError
import dk.torberel.app.presentation.ui.login.components.mobileaccess.PasswordView
import extensions.addTextChangedCallback
import app.presentation.common.hideKeyboard
import javax.inject.Inject

class ResetMobileAccessPasswordFragment : BaseResetPasswordFragment(), PasswordView {

    /**
     * A host activity that implements this gets the new password; onAttach wires it in without any
     * setter call.
     */
    interface PasswordResetListener {
        fun onPasswordResetComplete(newPassword: String)
    }

    /**
     * Receives the new password on success; while null, showNewPassword falls back to a back
     * press.
     */
    private var onPasswordResetListener: ((String) -> kotlin.Unit)? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private var _binding: ScrollFormBinding2? = null

    fun setOnPasswordResetListener(listener: ((String) -> kotlin.Unit)?) {
        onPasswordResetListener = listener
    }

    override fun showError(viewError: ViewError) {
        showErrorDialog(viewError)
    }

    private fun showErrorDialog(viewError: ViewError) = errorHandler.showError(viewError)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? PasswordResetListener)?.let {
            // This replaces any listener set earlier through setOnPasswordResetListener, so a
            // listener set before attach is lost when the host implements the interface; one set
            // after attach wins.
            onPasswordResetListener = it::onPasswordResetComplete
        }
    }

    @Inject
    lateinit var presenter: MobileAccessPasswordView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Makes the window resize when the soft keyboard opens instead of only panning over the
        // form.
        getBaseActivity()?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        _binding = ScrollFormBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the fragment holds no views once they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before the listeners are wired, so the first click already
        // reaches an attached presenter.
        presenter.attachView(this)

        setupListeners()
        setupToolbar()

        binding.messageView.text = Translation.mobileaccess.resetPasswordHeader
        binding.titleView.text = Translation.mobileaccess.resetPasswordMessage
        binding.resetPasswordEt.hint = Translation.mobileaccess.resetPasswordNewHint
        binding.resetPasswordRepeatEt.hint = Translation.mobileaccess.resetPasswordRepeatHint
        binding.submitButton.text = Translation.forgotpassword.resetPasswordButton
    }

    private fun setupListeners() {
        // Each edit of either field recomputes the button state and clears shown errors, so a
        // stale error disappears as soon as the user types.
        binding.resetPasswordEt.addTextChangedCallback {
            binding.submitButton.isEnabled = isFormValid()
            clearInputErrors()
        }
        binding.resetPasswordRepeatEt.addTextChangedCallback {
            binding.submitButton.isEnabled = isFormValid()
            clearInputErrors()
        }
        binding.submitButton.setOnClickListener {
            // Null text is sent as an empty string; the presenter gets both raw values and does
            // the comparison.
            presenter.submitNewPassword(
                binding.resetPasswordEt.text?.toString().orEmpty(),
                binding.resetPasswordRepeatEt.text?.toString().orEmpty(),
            )
        }
    }

    private fun clearInputErrors() {
        // showInputError puts a mismatch on emailLayout and a weak password on passwordLayout, so
        // both are cleared together.
        binding.emailLayout.error = null
        binding.passwordLayout.error = null
    }

    private fun isFormValid(): Boolean {
        val password = binding.resetPasswordEt.text?.toString()

        val passwordRepeat = binding.resetPasswordRepeatEt.text?.toString()

        // Only non-blank input is checked, e.g. "abc" and "   " keeps the button disabled; match
        // and strength are reported later through showInputError.
        return !password.isNullOrBlank() && !passwordRepeat.isNullOrBlank()
    }

    private fun setupToolbar() {
        val toolbar = binding.contentState.toolbar
        toolbar.setNavigationIcon(R.drawable.icon_back)
        toolbar.setTitle(Translation.logoncredentials.title)
        toolbar.setNavigationOnClickListener {
            this@ResetMobileAccessPasswordFragment.view?.let { hideKeyboard(it) }
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // With no context (fragment detached) this returns early and the toolbar keeps its default
        // colour.
        toolbar.setBackgroundColor(ContextCompat.getColor(context ?: return, R.color.toolbar_background))
    }

    override fun showProgress(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        // While progress shows, the button is always disabled; once hidden it is re-enabled only
        // if both fields are still non-blank.
        binding.submitButton.isEnabled = !show && isFormValid()
        if (show) view?.let { hideKeyboard(it) }
    }

    override fun showNewPassword(newPassword: String) {
        view?.let { hideKeyboard(it) }
        showToast(Translation.mobileaccess.resetPasswordSuccessMessage, true)

        // invoke returns Unit, never null, so the back press happens only when no listener is set.
        onPasswordResetListener?.invoke(newPassword) ?: activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun showInputError(inputError: PasswordValidationError) {
        when (inputError) {
            PasswordValidationError.Mismatch -> binding.emailLayout.error = Translation.signup.invalidPasswordMatch
            PasswordValidationError.Weak -> binding.passwordLayout.error = Translation.mobileaccess.passwordLenghtError
        }
    }
}
