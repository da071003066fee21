/*
 * Collects a name and an email for signup and enables the login button only while both pass their
 * checks. Text and focus listeners on the two fields update nameValid and emailValid, and each
 * change calls updateSubmitEnabled. The email error text appears after a short pause rather than
 * on every keystroke. Submitting sends the trimmed email and passwordField text to
 * presenter.submitCredentials and shows the spinner. The presenter answers through
 * showAccountExists or showErrorDialog; both hide the spinner and then open
 * PasswordComponentFragment or show a dialog.
 */
package dk.torberel.app.presentation.ui.start.components.signup

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentSignupNameMailComponentBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.presentation.ui.login.components.AccountExistsView
import dk.torberel.app.presentation.ui.login.components.LoginPresenter
import dk.taltaren.nstack.kotlin.NStack
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import validation.isValidEmail
import app.viewbinding.viewBinding

class NameMailComponentFragment :
    SignupDetailsBaseFragment(R.layout.fragment_signup_name_mail_component),
    AccountExistsView {

    private val binding by viewBinding(FragmentSignupNameMailComponentBinding::bind)

    @Inject
    lateinit var presenter: LoginPresenter

    /**
     * True only when the trimmed passwordField text is non-blank; only the passwordField listeners
     * set it.
     */
    var nameValid = false
    /**
     * Holds the result of isValidEmail on the email text; the focus listener can only set it to
     * false.
     */
    var emailValid = false

    private fun updateSubmitEnabled() {
        // Needs both flags, so a valid email with a blank name keeps the button disabled.
        binding.loginButton.isEnabled = (emailValid && nameValid)
    }

    private fun hideKeyboard(view: View?) {
        baseActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val imm = baseActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // If the input method service cannot be obtained, the safe call skips hiding the keyboard.
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun submitForm() {
        // The second argument is passwordField, the same field whose text sets nameValid.
        presenter.submitCredentials(
            binding.emailField.text.toString().trim(),
            binding.passwordField.text.toString().trim()
        )
        // The spinner replaces the form until the presenter calls showAccountExists or
        // showErrorDialog, which both call showProgress(false).
        showProgress(true)
        hideKeyboard(view)
    }

    private fun setupEmailListeners() {
        // Add Email Field Focus Change listener
        binding.emailField.setOnFocusChangeListener { v, hasFocus ->

            if (binding.emailField.text?.isValidEmail() == false && !hasFocus) {
                emailValid = false
                updateSubmitEnabled()
            }
        }

        // Add Text Changed to Email Field
        binding.emailField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the error right away stops a stale message from showing while the user
                // types.
                binding.emailLayout.error = null
                // A null Editable counts as invalid.
                emailValid = s?.isValidEmail() ?: false
                updateSubmitEnabled()

                // Add Delay Special Handling
                viewLifecycleOwner.lifecycle.coroutineScope.launch {
                    delay(1200L)
                    if (!emailValid) {
                        binding.emailLayout.error = Translation.signup.invalidEmail
                    } else {
                        binding.emailLayout.error = null
                    }
                    delay(250L)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun setupNameListeners() {
        // Add Name Field Focus Change listener
        binding.passwordField.setOnFocusChangeListener { v, hasFocus ->
            binding.passwordLayout.error = null
            // Leaving the field with whitespace-only text, such as "   ", shows invalidName and
            // disables submit.
            if (binding.passwordField.text.toString().trim().isBlank() && !hasFocus) {
                binding.passwordLayout.error = Translation.signup.invalidName
                nameValid = false
                updateSubmitEnabled()
            }
        }

        // Add Text Changed to Name Field
        binding.passwordField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.passwordLayout.error = null
                // Trimmed before the blank check, so "  Ann " is valid and "   " is not.
                nameValid = !binding.passwordField.text.toString().trim().isBlank()

                updateSubmitEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun setupToolbar() {
        // Actionbar
        val formBinding = binding.includedForm
        formBinding.toolbar.apply {
            setNavigationIcon(R.drawable.ds_icon_arrow_left_24_px)
            title = Translation.signup.title
            this.setBackgroundColor(
                ContextCompat.getColor(this@NameMailComponentFragment.context ?: return, R.color.toolbar_background)
            )
            // Hides the keyboard before popping this fragment from the parent fragment manager's
            // back stack.
            this.setNavigationOnClickListener {
                hideKeyboard(view)
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun showProgress(show: Boolean) {
        // The scroll view and the progress view are always shown one at a time.
        binding.scrollView.visibility = if (show) View.GONE else View.VISIBLE
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showAccountExists(exists: Boolean) {
        showProgress(false)
        // With no existing account, the flow continues to PasswordComponentFragment in
        // fragmentContainer.
        if (!exists) {
            baseActivity?.addFragmentOnTop(
                R.id.fragmentContainer,
                PasswordComponentFragment(),
                true
            )
        } else {
            // With an existing account, cancel only dismisses the dialog, and the positive button
            // dispatches a back press. Without a context nothing is shown.
            context?.let { ctx ->
                MaterialAlertDialogBuilder(ctx)
                    .setTitle(Translation.signup.dialogEmailExistsTitle)
                    .setMessage(Translation.signup.dialogEmailExistsMsg)
                    .setNegativeButton(Translation.defaultSection.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(Translation.signup.dialogEmailExistsPositiveBtn) { dialog, _ ->
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                    .show()
            }
        }
    }

    override fun onPause() {
        // Pan mode applies while the fragment is paused; onResume and onViewCreated set resize
        // mode again.
        baseActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Both hints are cleared on every resume.
        binding.passwordField.hint = ""
        binding.emailField.hint = ""
        baseActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The listeners are attached here rather than in onViewCreated, so the flags change only
        // once the fragment has resumed.
        setupNameListeners()
        setupEmailListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Registers this fragment as the view that receives showAccountExists and showErrorDialog.
        presenter.onViewCreated(this)

        // Login
        binding.loginButton.setOnClickListener { submitForm() }

        setupToolbar()

        NStack.translate()
    }

    /**
     * The dialog always uses the no-internet title and message; the error argument is not read.
     */
    override fun showErrorDialog(error: ViewError) {
        showProgress(false)
        context?.let { ctx ->
            MaterialAlertDialogBuilder(ctx)
                .setTitle(Translation.error.noInternetTitle)
                .setMessage(Translation.error.noInternetMessage)
                .setPositiveButton(Translation.defaultSection.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }
}
