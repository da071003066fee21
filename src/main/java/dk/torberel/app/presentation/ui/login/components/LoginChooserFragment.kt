package dk.torberel.app.presentation.ui.login.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SignInFormBinding
import config.AppConfig
import dk.torberel.app.R
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.CipherHelper
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.main.MainSection

/**
 * Signs in with the providers that AppConfig gives no fragment of their own ("email", "cpr"): the
 * user name and password go to LoginChooserPresenter; without a provider id the default provider's
 * label is shown.
 */
class LoginChooserFragment : BaseLoginChooserFragment(), LoginChooserView {
    companion object {
        /** Set by the debug users screen; read nowhere else. */
        var shown = false

        fun newInstance(providerId: String?) = LoginChooserFragment().apply {
            arguments = Bundle().apply { putString("providerId", providerId) }
        }

        /**
         * The re-login popup's form. A re-authentication reports RESULT_OK to the popup's caller and
         * closes instead of opening the main screen; this form has no eKey, verification or reset step.
         */
        fun newInstance(providerId: String?, reauth: Boolean, verify: Boolean, useEkey: Boolean, resetPassword: Boolean) =
            newInstance(providerId).apply { arguments?.putBoolean("reauth", reauth) }
    }

    lateinit var appConfig: AppConfig
    lateinit var appStateManager: AppStateManager
    lateinit var cipherHelper: CipherHelper
    lateinit var formatter: Formatter
    lateinit var sharedPrefs: SharedPrefs
    lateinit var presenter: LoginChooserPresenter

    private var binding: SignInFormBinding? = null

    private val providerId: String?
        get() = arguments?.getString("providerId") ?: appConfig.defaultProviderId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SignInFormBinding.bind(inflater.inflate(R.layout.sign_in_form, container, false)).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        binding?.run {
            titleView.text = providerId?.let { appConfig.findProvider(it)?.displayName() }
            submitButton.text = Translation.logoncredentials.continueButton
            submitButton.setOnClickListener {
                presenter.login(providerId, emailField.text.toString().trim(), passwordField.text.toString())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setLoading(isLoading: Boolean) {
        binding?.run {
            progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            submitButton.isEnabled = !isLoading
        }
    }

    override fun openMainScreen() {
        if (arguments?.getBoolean("reauth") == true) {
            activity?.setResult(android.app.Activity.RESULT_OK)
            activity?.finish()
            return
        }
        startActivity(MainActivity.createIntent(requireContext(), MainSection.Home))
        activity?.finish()
    }
}
