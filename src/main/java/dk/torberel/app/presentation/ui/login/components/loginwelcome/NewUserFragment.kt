/*
 * Shows the new-user login screen, labelled with the configured login providers and driven by an
 * injected presenter. On view creation it hands itself to the presenter and calls startup. The
 * status that comes back reaches showLoginMethod, which labels the buttons from the app config.
 * The email button leads through an alert to LoginChooserFragment. The provider button asks the
 * presenter again and gets either the NGDP alert, which opens NgdpLoginActivity, or a provider's
 * login fragment pushed onto fragmentContainer.
 */
package dk.torberel.app.presentation.ui.login.components.loginwelcome

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import config.AppConfig
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentNewUserBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.getTranslation
import dk.torberel.app.presentation.ui.login.components.LoginChooserFragment
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity
import extensions.putBooleanArgument
import javax.inject.Inject
import app.viewbinding.viewBinding

class NewUserFragment : LoginWelcomeFragmentBase(R.layout.fragment_new_user), NewUserView {

    /**
     * Binding for the layout given to the base constructor, built with
     * FragmentNewUserBinding::bind.
     */
    private val fragmentViewBiding: FragmentNewUserBinding by viewBinding(FragmentNewUserBinding::bind)

    @Inject
    lateinit var presenter: NewUserPresenterContract

    @Inject
    lateinit var appConfig: AppConfig

    private fun setupToolbar(){
        fragmentViewBiding.includedBar.toolbar.setNavigationIcon(R.drawable.ic_back)
        fragmentViewBiding.includedBar.toolbar.setTitle(Translation.logoncredentials.title)
        fragmentViewBiding.includedBar.toolbar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        context?.let {
            fragmentViewBiding.includedBar.toolbar.setBackgroundColor(ContextCompat.getColor(it, R.color.toolbar_background))
        }
    }

    private fun openNgdpLogin(){
        val intent = Intent(context, NgdpLoginActivity::class.java)
        // Assigning flags replaces any others on the intent, so NgdpLoginActivity starts with only
        // the new-task flag.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    //region View CALLBacks

    override fun showLoginMethod(method: String) {
        // on status changed
        val providerMap = appConfig.providerMap()
        // The method is lowercased before lookup, so "ABC" finds the key "abc". An unknown method
        // falls back to the first configured provider, and an empty provider list makes first()
        // throw NoSuchElementException.
        val provider = providerMap.get(method.lowercase()) ?: appConfig.providerList().first()
        // Chosen by position as the second configured provider, whichever provider matched above;
        // null when fewer than two are configured.
        val secondaryProvider = appConfig.providerList().getOrNull(1)

        fragmentViewBiding.titleText.text = Translation.logoncredentials.topSubtitle.replace("[idtype]", provider.displayName())
        fragmentViewBiding.secondaryButton.text = Translation.logoncredentials.logonWithProvider.replace("[provider]", provider.displayName())
        // Click listeners are set on every call, replacing those from earlier status results.
        fragmentViewBiding.primaryButton.setOnClickListener {
            presenter.loginWithEmail()
        }
        fragmentViewBiding.secondaryButton.setOnClickListener {
            presenter.fetchLoginMethod()
        }

        // Visibility is set in both branches, so each call leaves the button matching the current
        // provider list.
        if (secondaryProvider != null){
            fragmentViewBiding.loginProviderSecondary.visibility = View.VISIBLE
            fragmentViewBiding.loginProviderSecondary.text = Translation.logoncredentials.logonWithProvider.replace("[provider]", secondaryProvider.displayName())
            fragmentViewBiding.loginProviderSecondary.setOnClickListener {
                val fragment = secondaryProvider.fragmentClass()?.newInstance()
                getBaseActivity()?.addFragmentOnTop(R.id.fragmentContainer, fragment)
            }
        }else{
            fragmentViewBiding.loginProviderSecondary.visibility = View.GONE
        }
    }

    override fun showLoginFragment(method: String) {
        val providerMap = appConfig.providerMap()
        val provider = providerMap.get(method.lowercase()) ?: appConfig.providerList().first()

        // Same lookup and fallback as showLoginMethod; the new fragment gets closeLoginOnBack set
        // to false before it is added on top.
        val fragment = provider.fragmentClass()?.newInstance()?.apply {
            putBooleanArgument("closeLoginOnBack", false)
        }
        getBaseActivity()?.addFragmentOnTop(R.id.fragmentContainer, fragment)
    }

    /**
     * Continue pushes LoginChooserFragment on top of fragmentContainer; cancel has an empty
     * handler, so it only closes the dialog.
     */
    override fun showEmailLogonAlert() {
        // show AlertDialog
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(Translation.emailLogonAlert.title)
            .setMessage(Translation.emailLogonAlert.message)
            .setPositiveButton(Translation.emailLogonAlert.continueButton) { dialog, which ->
                getBaseActivity()?.addFragmentOnTop(R.id.fragmentContainer, LoginChooserFragment())
            }
            .setNegativeButton(Translation.defaultSection.cancel) { dialog, which ->
            }.create().show()
    }

    /**
     * Has only a positive button, and pressing it opens NgdpLoginActivity through openNgdpLogin.
     */
    override fun showNgdpAlert() {
        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(getTranslation(R.string.ngdp_alert_title))
            setMessage(getTranslation(R.string.ngdp_alert_message))
            setPositiveButton(getTranslation(R.string.ngdp_alert_login)) { dialog, which ->
                openNgdpLogin()
            }
        }
        builder.show()
    }

    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter receives this view before startup launches the status request whose result
        // calls showLoginMethod.
        presenter.onViewCreated(this)

        fragmentViewBiding.primaryButton.text = Translation.logoncredentials.loginWithEmail
        setupToolbar()
        // Runs after onViewCreated and toolbar setup; the status it requests fills in the provider labels.
        presenter.startup()
    }
}
