/*
 * Renders the profile screen. The injected presenter is attached to this view in onViewCreated and
 * asked to load in onStart. When showProfile arrives, it sets the NGDP status block, hides the
 * progress bar and wires every click listener. Taps open child settings fragments on top of the
 * host's fragment container, open links, start NGDP login, or launch the delete-user activity,
 * whose OK result goes back to the presenter. The last child screen opened is stored in the
 * saved-instance bundle and reopened after recreation.
 */
package dk.torberel.app.presentation.ui.profile.components.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import view.extensions.AccessibilityHelper
import config.AppConfig
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.databinding.FragmentProfileMainNgdpBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.ngdp.NgdpProfileStatus
import dk.torberel.app.domain.models.ngdp.getBodyText
import dk.torberel.app.domain.models.ngdp.getPrimaryBtnText
import dk.torberel.app.domain.models.ngdp.showPrimaryBtn
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.profile.components.main.settings.about.SettingsAboutFragment
import dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsFragment
import dk.torberel.app.presentation.ui.profile.components.main.settings.language.SettingsLanguageFragment
import dk.torberel.app.presentation.ui.profile.components.main.settings.security.SecuritySettingsFragment
import dk.torberel.app.presentation.ui.profile.components.myinfo.MyInfoFragment
import dk.torberel.app.presentation.ui.profile.components.nemsms.NemsmsFragment
import dk.torberel.app.presentation.ui.profile.components.ngdp.account.NgdpAccountFragment
import dk.torberel.app.presentation.ui.profile.components.ngdp.contact.NgdpContactSettingsFragment
import dk.torberel.app.presentation.ui.profile.components.notification.NotificationSettingsFragment
import dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserActivity
import dk.torberel.app.presentation.ui.start.screens.StartActivity
import app.presentation.common.openUrl
import javax.inject.Inject
import app.di.LayoutIds
import app.di.MenuRes
import app.di.ResourceIds
import app.viewbinding.viewBinding

class ProfileMainFragment : MainInjectableFragment(LayoutIds.fragmentProfileMainNgdp), ProfileMainView {
    companion object {
        /**
         * Used only by showLoading to hide the progress bar.
         */
        private const val GONE_VISIBILITY = View.GONE
    }

    // Screen identifiers for child navigation
    private enum class ProfileScreen {
        MY_INFO, NOTIFICATIONS, NGDP_ACCOUNT, NGDP_CONTACT,
        NEM_SMS, CONSENTS, ABOUT, LANGUAGE, SECURITY
    }

    // Last child screen shown — persisted in onSaveInstanceState
    private var currentScreen: ProfileScreen? = null

    @Inject
    lateinit var presenter: ProfileMainPresenter

    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches the created state. Only RESULT_OK is forwarded; a cancelled or
     * other result is ignored.
     */
    private val deleteUserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.onLoginSucceeded()
        }
    }

    private val binding by viewBinding(FragmentProfileMainNgdpBinding::bind)

    private fun showErrorMessage(message: String) = showError(ViewError(message = message))

    /**
     * Does nothing when baseActivity is null, for example while detached.
     */
    private fun showChildFragment(fragment: Fragment) {
        baseActivity?.addFragmentOnTop(ResourceIds.fragmentContainer, fragment)
    }

    /**
     * Accept sends consent true through the presenter. Cancel has an empty listener, so the dialog
     * just closes. The neutral button opens the terms page and leaves consent unchanged.
     */
    private fun showConsentDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(Translation.ngdp.ngdpConsentTitle)
            .setMessage(Translation.ngdp.ngdpConsentText)
            .setPositiveButton(Translation.ngdp.btnAccept) { _, _ -> setConsentState(true) }
            .setNegativeButton(Translation.defaultSection.cancel) { _, _ -> }
            .setNeutralButton(Translation.ngdp.btnTerms) { _, _ -> openTermsUrl() }
            .create()
            .show()
    }

    private fun openTermsUrl() {
        // ACTION_VIEW with no app able to handle the URL throws from startActivity. Any failure
        // here, including a bad URI, becomes the generic unknown-error message.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Translation.ngdp.ngdpTermsUrl))
            startActivity(intent)
        } catch (e: Exception) {
            showErrorMessage(Translation.error.unknownError)
        }
    }

    private fun openReadMoreUrl() {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Translation.ngdp.readMoreUrl))
            startActivity(intent)
        } catch (e: Exception) {
            showErrorMessage(Translation.error.unknownError)
        }
    }

    /**
     * If appConfig has no link for the given type, nothing happens and no error is shown.
     */
    private fun openResourceLink(type: String) {
        appConfig.getResourceLink(type)?.let {
            openUrl(it.link.url)
        }
    }

    private fun startNgdpLogin() {
        val intent = Intent(context, NgdpLoginActivity::class.java)
        startActivity(intent)
    }

    /**
     * fromUserAction matters only for ABOUT; a restore passes false. currentScreen is assigned
     * before the fragment is built so that onSaveInstanceState records it.
     */
    private fun showChildScreen(screen: ProfileScreen, fromUserAction: Boolean = true) {
        currentScreen = screen
        val fragment = when (screen) {
            ProfileScreen.MY_INFO        -> MyInfoFragment()
            ProfileScreen.NOTIFICATIONS  -> NotificationSettingsFragment()
            ProfileScreen.NGDP_ACCOUNT   -> NgdpAccountFragment()
            ProfileScreen.NGDP_CONTACT   -> NgdpContactSettingsFragment()
            ProfileScreen.NEM_SMS        -> NemsmsFragment()
            ProfileScreen.CONSENTS       -> ConsentsFragment()
            ProfileScreen.ABOUT          -> SettingsAboutFragment(fromUserAction)
            ProfileScreen.LANGUAGE       -> SettingsLanguageFragment()
            ProfileScreen.SECURITY       -> SecuritySettingsFragment()
        }
        showChildFragment(fragment)
    }

    private fun setConsentState(consent: Boolean) {
        presenter.setConsent(consent)
    }

    /**
     * Shows the status container for the seven problem or consent statuses and the settings group
     * only for CONSENT_GIVEN. For example, CONSENT_GIVEN gives container GONE and group VISIBLE,
     * while DISABLED hides both.
     */
    private fun updateNgdpButtons(ngdpProfileStatus: NgdpProfileStatus) {
        binding.ngdpStatusContainer?.run {
            // This when has no else branch, so adding a new NgdpProfileStatus value fails
            // compilation here until it is classified.
            val visible = when (ngdpProfileStatus) {
                NgdpProfileStatus.NO_CONSENT_POST_NGDP,
                NgdpProfileStatus.NO_CONSENT_PRE_NGDP,
                NgdpProfileStatus.READ_MORE,
                NgdpProfileStatus.OPERATIONS_ISSUE,
                NgdpProfileStatus.CONNECTION_ISSUE,
                NgdpProfileStatus.NO_TOKEN,
                NgdpProfileStatus.REFRESH_TOKEN_EXPIRED -> true

                NgdpProfileStatus.DISABLED,
                NgdpProfileStatus.CONSENT_GIVEN -> false
            }

            setVisibility(if (visible) View.VISIBLE else View.GONE)
        }

        binding.ngdpSettingsGroup?.visibility = if (ngdpProfileStatus == NgdpProfileStatus.CONSENT_GIVEN) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.ngdpBodyTv?.text = ngdpProfileStatus.getBodyText()

        // Configure the single primary button
        binding.ngdpPrimaryBtn?.text = ngdpProfileStatus.getPrimaryBtnText()
        binding.ngdpPrimaryBtn?.visibility = if (ngdpProfileStatus.showPrimaryBtn()) View.VISIBLE else View.GONE

        // The listener is replaced on every call and captures the status passed at that time. The
        // login check comes first, so CONNECTION_ISSUE with login required starts login instead of
        // retrying.
        binding.ngdpPrimaryBtn.setOnClickListener {
            if (presenter.isLoginRequired) {
                startNgdpLogin()
                return@setOnClickListener
            }

            // The else branch covers OPERATIONS_ISSUE, REFRESH_TOKEN_EXPIRED, DISABLED and
            // CONSENT_GIVEN, so a visible button does nothing for them.
            when (ngdpProfileStatus) {
                NgdpProfileStatus.NO_CONSENT_POST_NGDP,
                NgdpProfileStatus.NO_CONSENT_PRE_NGDP -> showConsentDialog()

                NgdpProfileStatus.CONNECTION_ISSUE -> {
                    presenter.retryConnection()
                }

                NgdpProfileStatus.READ_MORE -> {
                    openReadMoreUrl()
                }

                NgdpProfileStatus.NO_TOKEN -> {
                    startNgdpLogin()
                }

                // Other statuses have no primary action
                else -> {}
            }
        }
    }

    /**
     * Runs on every showNgdpStatus call. setOnClickListener replaces any earlier listener, so
     * repeated calls do not stack handlers.
     */
    private fun setupSettingsListeners() {
        binding.ngdpAccountItem?.setOnClickListener {
            showChildScreen(ProfileScreen.NGDP_ACCOUNT)
        }

        binding.ngdpContactItem?.setOnClickListener {
            showChildScreen(ProfileScreen.NGDP_CONTACT)
        }

        binding.nemSmsItem?.setOnClickListener {
            showChildScreen(ProfileScreen.NEM_SMS)
        }
    }

    private fun setupMenuListeners() {
        binding.consentsItem?.setOnClickListener {
            showChildScreen(ProfileScreen.CONSENTS)
        }

        binding.aboutItem?.setOnClickListener {
            showChildScreen(ProfileScreen.ABOUT)
        }

        binding.supportItem?.setOnClickListener {
            openResourceLink("support")
        }

        binding.languageItem?.setOnClickListener {
            showChildScreen(ProfileScreen.LANGUAGE)
        }

        binding.securityItem?.setOnClickListener {
            showChildScreen(ProfileScreen.SECURITY)
        }
    }

    /**
     * The flag travels as a boolean extra under "verifiedUser". Launching through
     * deleteUserLauncher is what routes an OK result to presenter.onLoginSucceeded.
     */
    private fun openDeleteUser(verifiedUser: Boolean) {
        val intent = Intent(requireContext(), DeleteUserActivity::class.java).apply {
            putExtra("verifiedUser", verifiedUser)
        }
        deleteUserLauncher.launch(intent)
    }

    /**
     * The positive button navigates back through the back-press dispatcher, leaving the profile
     * screen. Cancel only dismisses the dialog.
     */
    override fun showNoInternetDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(Translation.error.noInternetTitle)
            .setMessage(Translation.error.noInternetMessage)
            .setPositiveButton(Translation.ngdp.btnAccept) { _, _ ->
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            .setNegativeButton(Translation.defaultSection.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Public entry point. The isInitialized guard stops a call made before injection from throwing
     * UninitializedPropertyAccessException.
     */
    fun retryConnection() {
        if (::presenter.isInitialized) {
            presenter.retryConnection()
        }
    }

    override fun showDeleteAccountError(verifiedUser: Boolean?) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(Translation.profile.deleteAccountNotPossibleTitle)
            .setMessage(Translation.profile.deleteAccountNotPossibleMessage)
            .setPositiveButton(Translation.defaultSection.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Called with false from showProfile once data is rendered.
     */
    override fun showLoading(loading: Boolean) {
        binding.progressPb.visibility = if (loading) View.VISIBLE else GONE_VISIBILITY
    }

    /**
     * Account listeners capture verifiedUser for the delete flow. Menu listeners do not depend on
     * profile data.
     */
    private fun setupListeners(verifiedUser: Boolean) {
        setupAccountListeners(verifiedUser)
        setupMenuListeners()
    }

    private fun setupAccountListeners(verifiedUser: Boolean) {
        binding.myInfoItem?.setOnClickListener { showChildScreen(ProfileScreen.MY_INFO) }

        binding.notificationsItem?.apply {
            setOnClickListener { showChildScreen(ProfileScreen.NOTIFICATIONS) }
        }

        binding.deleteAccountItem?.setOnClickListener { openDeleteUser(verifiedUser) }
    }

    private fun showNgdpStatus(ngdpProfileStatus: NgdpProfileStatus) {
        // Update buttons visibility and appearance
        updateNgdpButtons(ngdpProfileStatus)

        binding.ngdpTitleTv?.text = Translation.profile.ngdpTitle

        // Setup listeners for the settings that navigate to NGDP screens
        setupSettingsListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(MenuRes.profileMain, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    /**
     * Returns true for the items handled here. Home goes back through the dispatcher, just as the
     * no-internet dialog does.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ResourceIds.signOutItem -> {
                presenter.signOut()
                true
            }
            android.R.id.home -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Title and accessibility description are set each time the menu is prepared, so they follow
     * the current Translation values.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(ResourceIds.signOutItem).title = Translation.profile.signOut
        AccessibilityHelper.setContentDescription(
                menu.findItem(ResourceIds.signOutItem),
                Translation.accessibility.profileSignOut
        )
    }

    /**
     * isVisible is true only when the fragment is added, not hidden and its view is shown.
     * Clearing here drops the saved child screen once the user is back on this screen.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible) {
            currentScreen = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only when a child screen is recorded. The key must match the one read in
        // onViewCreated.
        currentScreen?.let { outState.putString("profile_last_child_screen", it.name) }
    }

    /**
     * Loads on every start, so returning from the background or from another activity reloads the
     * profile.
     */
    override fun onStart() {
        super.onStart()
        presenter.load()
    }

    /**
     * The presenter receives this view before anything else so later callbacks have a target.
     * setHasOptionsMenu(true) enables the options-menu callbacks below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
        // Set menu translations
        binding.languageTv.text = Translation.profile.language
        baseActivity?.toolbar?.setTitle(Translation.mainnav.profileButton)
        setHasOptionsMenu(true)
        baseActivity?.setTabLayoutVisible(false)
        (baseActivity as MainActivity?)?.updateToolbarState()

        // Recreate the child fragment if it was open before.
        savedInstanceState?.getString("profile_last_child_screen")?.let { name ->
            val screen = runCatching { ProfileScreen.valueOf(name) }.getOrNull()
            // An unknown name becomes null through runCatching, so no child is reopened. view.post
            // defers the fragment transaction until after view creation has finished.
            if (screen != null) view.post { showChildScreen(screen, fromUserAction = false) }
        }
    }

    /**
     * finishAffinity closes this activity and those below it in the task before StartActivity is
     * started. Nothing happens if the fragment is detached.
     */
    override fun navigateToStart() {
        val intent = Intent(context, StartActivity::class.java)
        activity?.let {
            ActivityCompat.finishAffinity(it)
            startActivity(intent)
        }
    }

    /**
     * Status is applied before the spinner is hidden and listeners are attached, so controls
     * become active only once configured.
     */
    override fun showProfile(name: String?, appVersion: String, isVerified: Boolean, ngdpStatus: NgdpProfileStatus) {
        binding.appVersionTv?.text = appVersion

        showNgdpStatus(ngdpStatus)
        showLoading(false)
        setupListeners(isVerified)
    }
}
