/*
 * Collects a name and an email during signup and hands them on to the hosting activity, along with
 * a CPR and an optional token taken from the fragment arguments. newInstance writes those
 * arguments, onViewCreated attaches the presenter and the submit handler, and onResume attaches
 * the field listeners. Each edit updates the submit button straight away and starts a delayed
 * email check. On submit, if the name, email or CPR is null, the NGDP login activity is asked to
 * show its remove-user dialog instead.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import compat.getParcelableCompat
import config.AppConfig
import dk.torberel.app.R
import app.ui.binding.SignInFormBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.torberel.app.presentation.base.MessageView
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity
import dk.torberel.app.presentation.ui.start.screens.StartActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import validation.isValidEmail
import app.viewbinding.viewBinding

class ContactInfoFragment : ContactInfoFragmentBase(), MessageView {
    private val binding by viewBinding(SignInFormBinding::bind)
    /**
     * Must be assigned before onViewCreated, which calls it.
     */
    lateinit var presenter: ContactInfoPresenter
    lateinit var appConfig: AppConfig
    /**
     * Holds the pending delayed email check, so a newer edit can cancel it and only the check from
     * the most recent edit sets an error.
     */
    private var emailCheckJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_signup_ngdp_contactinfo, container, false);
    }

    override fun onResume() {
        super.onResume()
        setupInputListeners()
    }

    private fun updateSubmitButton(){
        // Both tests use == true, so null text counts as not valid. The name passes with any
        // character, including whitespace.
        val enabled = binding.passwordField?.text?.let { t -> t.length > 0 } == true && binding.emailField?.text?.isValidEmail() == true
        binding.submitButton?.isEnabled = enabled
    }

    private fun scheduleEmailValidation() {
        // The error is cleared as soon as the user edits, and is set again, if still invalid, only
        // after the 1200 ms delay passes with no newer edit.
        binding.emailLayout.error = null
        emailCheckJob?.cancel()
        // Validate the email only once typing has paused
        emailCheckJob = viewLifecycleOwner.lifecycle.coroutineScope.launch {
            delay(1200)
            binding.emailLayout?.let { s ->
                s.error = if(binding.emailField?.text?.isValidEmail() == true) null else Translation.signup.invalidEmail
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // presenter must already be set, or this throws.
        presenter.onViewCreated(this)
        setupSubmitButton()
    }

    private fun setupSubmitButton() {
        binding.submitButton?.setOnClickListener { _ ->
            val model = getToken()
            val name = binding.passwordField?.text?.toString()
            val email = binding.emailField?.text?.toString()
            // Null when newInstance received a null cpr.
            val cpr = getCpr()
            if(name != null && email != null && cpr != null) {
                forwardSignupData(model, name, email, cpr)
            }else{
                // Does nothing unless the host is NgdpLoginActivity.
                finishLogin()
            }
        }
    }

    /**
     * Runs on every onResume, email field first and then name field.
     */
    private fun setupInputListeners() = setupEmailField().also { setupNameField() }

    private fun setupNameField() {
        binding.passwordField.apply {
            setOnFocusChangeListener { _, hasFocus ->
                binding.passwordLayout.error = null
                // The error is cleared first and then set again only when focus is lost with
                // trimmed text that is blank.
                if (binding.passwordField.text.toString().trim().isBlank() && !hasFocus) {
                    binding.passwordLayout.error = Translation.signup.invalidName
                    updateSubmitButton()
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Uses the raw length without trimming, so "  " clears the error here but sets
                    // invalidName again when focus leaves.
                    binding.passwordLayout.error = if ((s?.length ?: 0) > 0) null else Translation.signup.invalidName
                    updateSubmitButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    private fun setupEmailField() {
        // Losing focus only refreshes the button; it never sets an email error.
        binding.emailField?.setOnFocusChangeListener { _, hasFocus
            -> if(!hasFocus){
            updateSubmitButton()
            }
        }
        binding.emailField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
                scheduleEmailValidation()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun forwardSignupData(token: GetTokenResponseModel?, name: String, mail: String, cpr: String) {
        // Only falls back to the start screen when not hosted by the NGDP login activity
        (baseActivity as? NgdpLoginActivity)?.showSignupPassword(token, name, mail, cpr)
            ?: (baseActivity as? StartActivity)?.showPasswordScreen(token, name, mail, cpr)
    }

    private fun finishLogin() {
        (baseActivity as? NgdpLoginActivity)?.showRemoveUserDialog()
    }

    /**
     * These keys must match the ones written in newInstance.
     */
    private fun getCpr(): String? = arguments?.getString("ngdpCpr")
    /**
     * Returns null when no token was stored, because newInstance writes this key only for a
     * non-null token.
     */
    private fun getToken(): GetTokenResponseModel? = arguments?.getParcelableCompat("ngdpToken", GetTokenResponseModel::class.java)

    companion object {
        fun newInstance(ngdpAccessToken: GetTokenResponseModel?, cpr: String?): ContactInfoFragment {
            val f = ContactInfoFragment()
            val args = Bundle()
            // Written even when cpr is null, which makes getCpr return null.
            args.putString("ngdpCpr", cpr)
            ngdpAccessToken?.let {
                args.putParcelable("ngdpToken", it)
            }
            f.arguments = args
            return f
        }
    }
}
