/*
 * Screen where the user enters a CPR number after an NGDP login, submits it through
 * VerifyCprPresenter, and reacts to what the presenter reports back. The NGDP token arrives in the
 * fragment arguments. onViewCreated reads it back and hands it to the presenter before the submit
 * click listener is set. The submit button follows appConfig.isValidCpr on the trimmed input, and
 * a click passes the field text to presenter.verifyCpr. Results come back through the
 * VerifyCprView callbacks, which either show dialogs or forward to NgdpLoginActivity methods when
 * the host activity is one.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr

import compat.ParcelableCompat

import strings.ResourceIds

import extensions.configureCprInput
import app.presentation.common.isValidCpr

import app.ui.binding.ButtonTextBinding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import config.AppConfig

import dk.torberel.app.domain.models.Translation
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity
import dk.taltaren.nstack.kotlin.util.extensions.getNSString

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import javax.inject.Inject

class VerifyCprFragment : VerifyCprFragmentBase(), VerifyCprView {
    companion object {
        /**
         * Stores the token under the "ngdpToken" key that onViewCreated reads. With a null token
         * no arguments bundle is set at all, so onViewCreated hands null to the presenter.
         */
        fun newInstance(ngdpAccessToken: GetTokenResponseModel?): VerifyCprFragment {
            return VerifyCprFragment().apply {
                ngdpAccessToken?.let {
                    arguments = Bundle().also { bundle ->
                        bundle.putParcelable("ngdpToken", it)
                    }
                }
            }
        }
    }

    @Inject
    lateinit var presenter: VerifyCprPresenter

    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws a
     * NullPointerException if used outside that window.
     */
    private var _binding: ButtonTextBinding? = null
    private val binding get() = _binding!!


    private fun setSubmitEnabled(enabled: Boolean) {
            binding.messageBtn.isEnabled = enabled
    }


    /**
     * Used after the attempt limit is reached; it does nothing unless the host activity is
     * NgdpLoginActivity.
     */
    private fun finishNgdpLogin(){
        val parent = baseActivity as? NgdpLoginActivity
        when (parent) {
            null -> Unit
            else -> parent.showRemoveUserDialog()
        }
    }

    /**
     * Pressing OK and cancelling the dialog both call finishLogin on the host, so either way of
     * dismissing it ends the login.
     */
    override fun showCvrNotSupportedError() {
        val context = context ?: return
        MaterialAlertDialogBuilder(context).run {
            setTitle(getNSString(ResourceIds.cvrNotSupportedTitle))
            setMessage(getNSString(ResourceIds.cvrNotSupportedMessage))

            setPositiveButton(Translation.defaultSection.ok) { _, _ ->
                val parent = baseActivity as? NgdpLoginActivity
                parent?.finishLogin()
            }
            setOnCancelListener {
                val parent = baseActivity as? NgdpLoginActivity
                parent?.finishLogin()
            }
            val dialog = create()
            dialog.show()
        }
    }

    /**
     * Hands the token and the CPR the presenter kept from the submission over to the activity's
     * showVerifyCpr; it is ignored when the host is not NgdpLoginActivity.
     */
    override fun signupUser(tokenResponseModel: GetTokenResponseModel?, cpr: String) {
        val parent = baseActivity as? NgdpLoginActivity
        when (parent) {
            null -> Unit
            else ->  parent.showVerifyCpr(tokenResponseModel, cpr)
        }

    }

    override fun showWrongCprError() {
        // Clearing the field also fires the text watcher, which re-evaluates the submit button for
        // the empty text. The binding is touched before the context check, so this must run while
        // the view exists.
        binding.messageEd.setText("")

        val context = context ?: return
        MaterialAlertDialogBuilder(context).run {
            setTitle(Translation.obtainCPR.errorWrongCPRTitle)
            setMessage(Translation.obtainCPR.errorWrongCPRMessage)
            setPositiveButton(Translation.defaultSection.ok) { _, _ ->
            }
            val dialog = create()
            dialog.show()
        }

    }

    /**
     * Reached once the presenter has counted three or more failed attempts; OK and cancel both
     * lead to finishNgdpLogin.
     */
    override fun showTooManyAttemptsError() {
        val context = context ?: return
        MaterialAlertDialogBuilder(context).run {
            setTitle(Translation.obtainCPR.errorTooManyAttemptsTitle)
            setMessage(Translation.obtainCPR.errorTooManyAttemptsTitle)
            setPositiveButton(Translation.defaultSection.ok) { _, _ ->
                finishNgdpLogin()
            }
            setOnCancelListener {
                finishNgdpLogin()
            }
            val dialog = create()
            dialog.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ButtonTextBinding.inflate(inflater, container,false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // attaches this view to the presenter
        presenter.onViewCreated(this)
        // The token must reach the presenter before any click, because verifyCpr copies it into
        // the interactor input.
        presenter.setNgdpToken(arguments?.let {
            ParcelableCompat.getParcelable(
                it,
                "ngdpToken",
                GetTokenResponseModel::class.java
            )
        })

        binding.messageBtn.setOnClickListener {
            presenter.verifyCpr(binding.messageEd.text.toString())
        }

        binding.messageEd.configureCprInput(appConfig)

        binding.messageEd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Recomputed on every edit so the button tracks validity; surrounding spaces are
                // ignored here, while the click sends the untrimmed field text.
                setSubmitEnabled(appConfig.isValidCpr(text.toString().trim()))
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }


    /**
     * Forwards the converted token and the mobile-access flag to the activity's
     * showMobileAccessFlow when the host is NgdpLoginActivity.
     */
    override fun loginWithMobileAccess(tokenResponseModel: GetTokenResponseModel?, hasMobileAccess:Boolean) {
        val parent = baseActivity as? NgdpLoginActivity
        when (parent) {
            null -> Unit
            else -> parent.showMobileAccessFlow(tokenResponseModel, hasMobileAccess)
        }
    }



}
