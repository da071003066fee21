package dk.torberel.app.presentation.ui.start.components.signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentSignupPasswordComponentBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.ui.login.components.LoginPresenter
import dk.torberel.app.presentation.ui.login.components.LoginView
import app.presentation.common.hideKeyboard
import dk.torberel.app.presentation.ui.start.components.signup.completed.CompletedComponentFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.viewbinding.viewBinding

class PasswordComponentFragment : SignupStepBaseFragment(R.layout.fragment_signup_password_component), LoginView {

    lateinit var presenter: LoginPresenter

    private val binding by viewBinding(FragmentSignupPasswordComponentBinding::bind)

    private var passwordValid = false

    private var passwordsMatch = false

    private var validationEnabled = true

    // Regex for the password, looks for 1 digit, 1 letter and a minimum length of 8
    private val passwordRegex by lazy { "(?=.*?[0-9])(?=.*?[A-Za-z])(^.{8,}$)".toRegex() }

    /**
     * Method that updates [binding.actionButton] enabled state to true if the password and repeat password is valid.
     */
    private fun updatePasswordState() {
        // Both fields are trimmed before checking, so leading and trailing spaces neither count
        // toward the 8 characters nor break a match.
        passwordValid = isPasswordValid(binding.passwordEt.text.toString().trim())
        passwordsMatch = binding.passwordEt.text.toString().trim() == binding.passwordInput.text.toString().trim()
        // Two empty fields count as matching but fail the regex, so the button stays disabled
        // until a valid password is entered.
        binding.actionButton.isEnabled = passwordValid && passwordsMatch
    }

    /**
     * Checks whether the password is valid and returned True or False.
     * @param password The password string.
     * @return true if valid.
     */
    private fun isPasswordValid(password: CharSequence): Boolean {
        return passwordRegex.matches(password)
    }

    /**
     * Submit the password and add the next steps fragment.
     */
    private fun submitPassword() {
        // The trimmed text is what gets submitted, the same value that was validated.
        presenter.submitPassword(binding.passwordEt.text.toString().trim())
        binding.passwordEt.hideKeyboard()
        setLoading(true)
        // The next step is added after a fixed 1000 ms, whatever the presenter does with the
        // password.
        binding.content.postDelayed(
            {
                setLoading(false)
                baseActivity?.addFragmentOnTop(
                    containerId = R.id.fragmentContainer,
                    fragment = CompletedComponentFragment(),
                    addToBackStack = true

                )
            },
            1000
        )
    }

    /**
     * Shows the validation errors depending on the state of the password and repeat password fields.
     */
    private fun showValidationErrors() {
        // An empty or blank field never shows an error, even though it is not valid.
        if (!binding.passwordEt.text.isNullOrBlank() && !passwordValid) {
            binding.emailLayout.error = Translation.signup.invalidPassword
        } else {
            binding.emailLayout.error = null
        }
        if (!binding.passwordInput.text.isNullOrBlank() && !passwordsMatch) {
            binding.passwordLayout.error = Translation.signup.invalidPasswordMatch
        } else {
            binding.passwordLayout.error = null
        }
    }

    /**
     * Creates the focus change listener for the password fields. Sets [validationEnabled] to false so info-text aren't displayed when switching views, then updates state such that the button is correctly toggled.
     */
    private fun createFocusListener(): View.OnFocusChangeListener {
        // hasFocus is ignored, so the check runs both when a field gains focus and when it loses
        // it.
        return View.OnFocusChangeListener { _, hasFocus ->
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                validationEnabled = false
                updatePasswordState()
                showValidationErrors()
                delay(250)
                validationEnabled = true
            }
        }
    }

    /**
     * Method for setting up password field listeners, displays error messages if validation is enabled and a field's text is invalid.
     * Uses coroutines to launch a delay on text input, this is because we don't want the error messages to be displayed until they're done writing the password.
     * [validationEnabled] is also used for this. It is set to false when a second delay is launched. This second delay is used to enable validation events to run when navigating between the
     * password and repeat password fields.
     */
    private fun setupPasswordListeners() {
        binding.passwordEt.onFocusChangeListener = createFocusListener()
        binding.passwordEt.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(password: Editable?) {
                    // The error is cleared at once on each edit and only shown again 1200 ms
                    // later.
                    binding.emailLayout.error = null
                    updatePasswordState()
                    // Each keystroke starts its own coroutine and earlier ones are not cancelled,
                    // so the error check runs 1200 ms after every edit and reads the state left by
                    // the latest one.
                    viewLifecycleOwner.lifecycle.coroutineScope.launch {
                        validationEnabled = false
                        // Set delay in launch
                        delay(1200)
                        // check validation states
                        showValidationErrors()
                        delay(250)
                        validationEnabled = true
                    }
                }

                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            }
        )
    }

    /**
     * Method for setting up repeat password field listener, displays error messages if validation is enabled and a field's text is invalid.
     * Uses coroutines to launch a delay on text input, this is because we don't want the error messages to be displayed until they're done writing the password.
     * [validationEnabled] is also used for this. It is set to false when a second delay is launched. This second delay is used to enable validation events to run when navigating between the
     * password and repeat password fields.
     */
    private fun setupRepeatPasswordListener() {
        binding.passwordInput.onFocusChangeListener = createFocusListener()
        binding.passwordInput.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(repeatPassword: Editable?) {
                    binding.passwordLayout.error = null
                    updatePasswordState()
                    // Unlike the password watcher, validationEnabled is set to false only after
                    // the 1200 ms delay.
                    viewLifecycleOwner.lifecycle.coroutineScope.launch {
                        delay(1200)
                        validationEnabled = false
                        showValidationErrors()
                        delay(250)
                        validationEnabled = true
                    }
                }

                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            }
        )
    }

    /**
     * Setup the topbar.
     */
    private fun setupToolbar() {
        binding.headerSection.toolbar.setNavigationIcon(R.drawable.ic_navigation_back)
        binding.headerSection.toolbar.title = Translation.signup.title
        context?.let {
            binding.headerSection.toolbar.setBackgroundColor(ContextCompat.getColor(it, R.color.toolbar_background))
            // The back action is only wired up when a context is available.
            binding.headerSection.toolbar.setNavigationOnClickListener { parentFragmentManager?.popBackStack() }
        }
    }

    /**
     * Toggle the content and progress views.
     */
    override fun setLoading(show: Boolean) {
        // Content and progress are always shown one at a time.
        binding.content.visibility = if (show) View.GONE else View.VISIBLE
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Sets the soft-input mode of the window to Adjust-pan, then super.onPause() is called.
     */
    override fun onPause() {
        // Pan mode is set back before pausing, so other screens do not inherit the resize mode set
        // in onResume.
        baseActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onPause()
    }

    /**
     * Super.onResume is called, then both the password field and repeat password field listeners are set up.
     * After this the soft input mode is set to adjust resize, such that when a keyboard is displayed the screen is resized so that all content is visible.
     */
    override fun onResume() {
        super.onResume()
        // These run on every resume, not once per view.
        setupPasswordListeners()
        setupRepeatPasswordListener()
        baseActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Invoked after the view is created. Sets the soft-input mode, attaches the presenter and sets up the button and the toolbar.
     * @param view The fragment view.
     * @param savedInstanceState The saved state of the fragment, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // presenter must be assigned before this point, or the lateinit access throws.
        presenter.attachView(this)
        binding.actionButton.setOnClickListener { submitPassword() }
        setupToolbar()
    }
}
