/*
 * Hosts the boot and login flow in one fragment container, switching between splash, welcome, user
 * carousel, login provider and sign-up screens. onCreate and onNewIntent hand each intent to
 * handleIntent. handleIntent either forwards an app link to a session that is already selected or
 * runs bootApp, which attaches, restores and initializes the injected presenter. The presenter
 * then calls back through StartView, covering update status, the device-security check, server
 * errors, and finally which login screen or the main activity to open. One SplashFragment instance
 * is shared by bootApp and the later navigation callbacks, and a second frame in the binding
 * serves as the loading overlay.
 */
package dk.torberel.app.presentation.ui.start.screens

import android.animation.LayoutTransition
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.verify.domain.DomainVerificationManager
import android.content.pm.verify.domain.DomainVerificationUserState
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.fragment.app.Fragment
import config.AccountProvider
import config.AppConfig
import app.ui.binding.CoordinatorPanelBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import beta.disclaimer.BetaDisclaimerFragment
import dk.torberel.app.domain.interactors.GetUpdateStatusInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.managers.UserManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.torberel.app.presentation.ui.login.components.LoginChooserFragment
import dk.torberel.app.presentation.ui.login.components.UserCarouselComponentFragment
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess.EnableMobileAccessFragment
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login.NgdpMobileAccessLoginFragment
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo.ContactInfoFragment
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password.NgdpSignupPasswordFragment
import dk.torberel.app.presentation.ui.main.MainActivity
import dk.torberel.app.presentation.ui.main.MainSection
import dk.torberel.app.presentation.ui.start.components.signup.completed.CompletedComponentFragment
import dk.taltaren.nstack.kotlin.util.extensions.getNSString
import javax.inject.Inject
import logging.Logger
import resources.ResourceIds
import signup.CprSignupFragment
import app.startup.SplashFragment
import app.startup.WelcomeFragment
import texts.StringIds
import util.SessionNotifier
import util.getAppVersion
import util.getTranslation
import util.isAppLink
import util.openAppStore

class StartActivity : StartBaseActivity(), StartView {

    @Inject
    lateinit var presenter: StartPresenter

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var appState: AppStateManager

    @Inject
    lateinit var prefManager: SharedPrefs

    @Inject
    lateinit var userSettingsManager: UserSettingsManager

    private lateinit var binding: CoordinatorPanelBinding

    /**
     * Created once per activity and added to the container in bootApp. showWelcomeScreen,
     * showLoadingOverlay and showFirstOpenDialog act on this same instance.
     */
    private val splashFragment = SplashFragment()

    /**
     * Put on top of the container by showLoginFragment. onBetaDisclaimerAccepted then moves on to
     * the initial screen.
     */
    private val betaDisclaimerFragment = BetaDisclaimerFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorPanelBinding.inflate(layoutInflater)
        Logger.info("Boot: StartActivity onCreate")
        setContentView(binding.root)

        // Every onCreate, including one after the activity is recreated, goes through here, so a
        // first launcher intent always boots the app.
        handleIntent(intent)

        // Domain verification state exists only from API 31 (S), so older devices skip this. The
        // block only logs how many app-link hosts are verified, selected by the user, or not
        // approved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val userState = getSystemService(DomainVerificationManager::class.java)
                ?.getDomainVerificationUserState(packageName)
            val verifiedDomains = userState?.hostToStateMap?.filterValues { state -> state == DomainVerificationUserState.DOMAIN_STATE_VERIFIED }
            val selectedDomains = userState?.hostToStateMap?.filterValues { state -> state == DomainVerificationUserState.DOMAIN_STATE_SELECTED }
            val unverifiedDomains = userState?.hostToStateMap?.filterValues { state -> state == DomainVerificationUserState.DOMAIN_STATE_NONE }

            Logger.verbose(
                buildString {
                    append("AppLink domains:\n")
                    append("Verified: ${verifiedDomains?.size}\n").also {
                        verifiedDomains?.forEach { entry -> append("   $entry") }
                    }
                    append("Selected: ${selectedDomains?.size}\n").also {
                        selectedDomains?.forEach { entry -> append("   $entry") }
                    }
                    append("Unapproved: ${unverifiedDomains?.size}\n").also {
                        // For unapproved hosts only the host names are written, while the two
                        // lists above write whole host-to-state entries.
                        unverifiedDomains?.keys?.forEach { domain -> append("   $domain") }
                    }
                }
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The stored intent is replaced because bootApp reads extras and data from the activity's
        // intent, not from the parameter.
        setIntent(intent)
        handleIntent(intent, true)
    }

    private fun handleIntent(intent: Intent, isNewIntent: Boolean = false) {
        // For an app link while a user is selected and this activity is not the task root,
        // pass the link on and go back to the existing screen instead of booting again.
        when {
            isAppLink(intent.data, appConfig) && appState.state?.loginState?.selectedUser != null && !isTaskRoot -> {
                intent.data?.also(presenter::handleDeepLink)
                onBackPressedDispatcher.onBackPressed()
            }
            // A launcher tap that reuses the running instance arrives only through onNewIntent.
            // The first launcher intent comes through onCreate with isNewIntent false and falls
            // through to bootApp.
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) && isNewIntent -> {
                // Already running, nothing to do
            }
            else -> bootApp()
        }
    }

    private fun openProvider(provider: AccountProvider?) {
        // Email, CPR or no provider id all open the login chooser with that id. Any other
        // provider's fragment class is instantiated through its no-argument constructor.
        val fragment = when (val providerId = provider?.providerId()) {
            "email", "cpr", null -> LoginChooserFragment.newInstance(providerId)
            else -> provider?.fragmentClass()?.newInstance()
        }

        setRootFragment(
            ResourceIds.fragmentContainer,
            fragment
        )
    }

    /**
     * All screens share one container, and addToBackStack decides whether back pops the fragment
     * (see onBackPressed).
     */
    private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        addFragmentOnTop(ResourceIds.fragmentContainer, fragment, addToBackStack)
    }

    /**
     * The OK button only dismisses the dialog, and bootApp carries on without waiting for it.
     */
    private fun showExpiredTokenDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(Translation.error.expiredTokenTitle)
            .setMessage(Translation.error.expiredTokenMessage)
            .setPositiveButton(Translation.defaultSection.ok) { _, _ ->
            }
            .show()
    }

    /**
     * Order matters: the presenter gets this view first, then restores the saved extras, then
     * starts initializing.
     */
    private fun bootApp() {
        // MARK: - Attach
        presenter.onViewCreated(this)

        // MARK: - Recover
        presenter.restoreState(intent.extras)

        // MARK: - Initialize
        presenter.initialize()

        // MARK: - Session expiration notice
        if (intent.getBooleanExtra("sessionExpired", false)) {
            // The skip flag is stored first, and the SessionNotifier broadcast lets receivers
            // elsewhere react to the expiry.
            Logger.debug("Previous session expired, finish all lingering activities")
            prefManager.putBoolean("skipNgdpReconnectDialog", true)
            SessionNotifier.send(this, Intent("session_expired"))
            // Example: on a fresh install the first expired session only sets isNotFirstInstall to
            // true and shows no dialog. Every later expiry shows the expired-token dialog.
            if (prefManager.getBoolean("isNotFirstInstall", false)) {
                // Notify user that token/session has expired
                showExpiredTokenDialog()
            } else {
                // First time install - do not display messages if token has expired
                prefManager.putBoolean("isNotFirstInstall", true)
            }
        }

        // MARK: - Initialize main ui
        if (intent.getBooleanExtra("noboot", false)) {
            // With noboot the carousel appears straight away, so there is no splash, no deep-link
            // handling and no stored version.
            addFragmentOnTop(ResourceIds.fragmentContainer, UserCarouselComponentFragment(), false)
        } else {
            // The splash goes into the container, where the presenter's later callbacks navigate
            // from it.
            splashFragment.also { addFragmentOnTop(ResourceIds.fragmentContainer, it, false) }

            // Handle deep link
            intent.data?.also(presenter::handleDeepLink)

            // Store the current version number
            presenter.storeCurrentVersion(getAppVersion())
        }
    }

    /**
     * Outside debug configurations the text view is left as the layout has it.
     */
    private fun showDebugEnvironment() = binding.text.apply {
        if (appConfig.isDebug) {
            text = "Conf/Env: ${appConfig.configName}/${appConfig.environment}"
            visibility = View.VISIBLE
        }
    }

    override fun onBootstrapDone() {
        Logger.info("Boot: BootstrapDone")
        showDebugEnvironment()
    }

    /**
     * Enabled mobile access leads to its login screen, otherwise to the screen that enables it.
     * Both are pushed onto the back stack.
     */
    override fun showMobileAccess(mobileAccessEnabled: Boolean) {
        return showFragment(
            if (mobileAccessEnabled) NgdpMobileAccessLoginFragment.newInstance() else EnableMobileAccessFragment(),
            true
        )
    }

    override fun showServerError(status: Int) {
        // The message key is built from the status, so status 503 looks up errorCode503. If no
        // such translation is found, errorCode1 is used.
        val msg = getTranslation(Translation.serverStatusErrorCodes::class, "errorCode$status")
            ?: Translation.serverStatusErrorCodes.errorCode1

        // Pressing OK runs checkDeviceSecurity again, so boot resumes from the security step after
        // the error.
        MaterialAlertDialogBuilder(this)
            .setTitle(Translation.serverStatusErrorCodes.errorCodeHeader)
            .setMessage(msg)
            .setPositiveButton(Translation.defaultSection.ok) { _, _ ->
                checkDeviceSecurity()
            }.show()
    }

    fun continueToApp() {
        presenter.continueToApp()
    }

    override fun checkDeviceSecurity() {
        Logger.info("Boot: SecurityCheck")
        // The device counts as secure if a strong biometric or a device credential can
        // authenticate, or, below API 30, if the keyguard reports a secure device. Any exception
        // counts as not secure.
        val canSecure = try {
            BiometricManager.from(this)
                .canAuthenticate(BIOMETRIC_STRONG or DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS ||
                Build.VERSION.SDK_INT < 30 && (getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isDeviceSecure == true
        } catch (e: Exception) {
            false
        }

        if (canSecure) {
            presenter.onSecurityPassed()
        } else {
            // The dialog cannot be cancelled, so it closes only through OK. Its dismissal finishes
            // the activity, and the app goes no further on an unsecured device.
            MaterialAlertDialogBuilder(this)
                .setTitle(Translation.error.missingBiometricsTitleAndroid)
                .setMessage(Translation.error.missingBiometricsMessageAndroid)
                .setCancelable(false)
                .setPositiveButton(Translation.defaultSection.ok) { _, _ ->
                }.setOnDismissListener {
                    finish()
                }.create().show()
        }
    }

    override fun showWelcomeScreen() {
        // Delegates to the shared splash instance, which handles the move to login.
        splashFragment.navigateToLogin()
    }

    fun showInitialScreen() {
        // A saved user leads to the carousel, and no saved users lead to the welcome screen.
        setRootFragment(
            ResourceIds.fragmentContainer,
            if (userManager.getUsers().isNotEmpty()) UserCarouselComponentFragment() else WelcomeFragment()
        )
    }

    fun onBetaDisclaimerAccepted() = showInitialScreen()

    fun enableLayoutTransitions() {
        // From here on, child changes inside the first frame are animated.
        binding.firstFrame.layoutTransition = LayoutTransition()
    }

    fun refreshSession() {
        presenter.refreshSession()
    }

    override fun showServerErrorAndExit(status: Int) {
        // Same key lookup as showServerError, but the fallback is errorCode101. Any dismissal, by
        // OK or by back, finishes the activity.
        val msg = getTranslation(Translation.serverStatusErrorCodes::class, "errorCode$status")
            ?: Translation.serverStatusErrorCodes.errorCode101

        MaterialAlertDialogBuilder(this)
            .setTitle(Translation.serverStatusErrorCodes.errorCodeHeader)
            .setMessage(msg)
            .setPositiveButton(Translation.defaultSection.ok) { _, _ -> }
            .setOnDismissListener {
                finish()
            }.show()
    }

    override fun showLoginFragment() {
        addFragmentOnTop(ResourceIds.fragmentContainer, betaDisclaimerFragment, false)
    }

    override fun loginSelectedUser() {
        // log in if a user is saved and available
        val user = userManager.getUsers().firstOrNull()
        if (user == null) {
            showWelcomeScreen()
        } else {
            // The user is stored in app state before the provider opens, so handleIntent treats
            // later app links as having a selected user.
            appState.state?.loginState?.selectedUser = user
            // The provider id falls back from the user's last-used provider to the config default.
            // If both are null, provider stays null and openProvider shows the plain login
            // chooser.
            val providerId =
                userSettingsManager.get(user.id).lastLoginProviderId
                    ?: appConfig.defaultProviderId
            val provider = providerId?.let(appConfig::findProvider)
            // Determine provider, which will get the selected user logged in
            val chosenAccountProvider = if (userSettingsManager.getCurrentUserId() == user.id) {
                // If selected user is current user, use CPR login
                appConfig.findProvider("cpr")
            } else {
                provider
            }

            openProvider(chosenAccountProvider)
        }
    }

    fun showContactInfo(ngdpAccessToken: GetTokenResponseModel?, cpr: String?) {
        // Pushed onto the back stack, so back pops it when more than one entry is stacked.
        showFragment(ContactInfoFragment.newInstance(ngdpAccessToken, cpr), true)
    }

    override fun setLoading(isLoading: Boolean) {
        // secondFrame is the loading overlay, and GONE also frees its space in the layout.
        binding.secondFrame.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /** The carousel, opened straight on sign-up, takes the loading overlay away. */
    fun showStartContent() = setLoading(false)

    /**
     * Pushed onto the back stack like contact info, carrying the collected sign-up name, mail and
     * CPR.
     */
    fun showPasswordScreen(tokenResponseModel: GetTokenResponseModel?, signupName: String, signupMail: String, cpr: String) {
        showFragment(
            NgdpSignupPasswordFragment.newInstance(tokenResponseModel, signupName, signupMail, cpr),
            true
        )
    }

    /** A web login done: on to the mobile access of the signed-in user. */
    fun continueLogin() = refreshSession()

    fun showCprPrompt(cpr: String) = showCprFragment(cpr)

    fun showCprFragment(cpr: String) {
        // Not added to the back stack, and onBackPressed resets the container to the carousel when
        // this fragment is on screen.
        showFragment(CprSignupFragment.newInstance(null, cpr), false)
    }

    override fun openMainActivity() {
        startActivity(
            MainActivity.createIntent(
                this,
                MainSection.Home
            )
        )
        // Finishing here keeps back on the main screen from returning to the start flow.
        finishAfterTransition()
    }

    override fun showSessionExpired() {
        // Session-expired events are only logged here. Expiry at launch is handled through the
        // sessionExpired extra in bootApp.
        Logger.debug("StartActivity ignoring session expired event")
    }

    override fun onBackPressed() {
        // The two fragment checks come before back-stack handling. Example: with two back-stack
        // entries the top one is popped, and with one or none the activity finishes.
        when {
            supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer) is CompletedComponentFragment -> {
                setRootFragment(ResourceIds.fragmentContainer, LoginChooserFragment())
            }
            supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer) is CprSignupFragment -> {
                setRootFragment(ResourceIds.fragmentContainer, UserCarouselComponentFragment())
            }
            supportFragmentManager.backStackEntryCount > 1 -> {
                supportFragmentManager.popBackStack()
            }
            else -> {
                finishAfterTransition()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if ("release".equals("debug", ignoreCase = true)) {
            binding.text.text = "Conf/Env: ${appConfig.configName}/${appConfig.environment}"
        }
    }

    override fun showUpdateDialog(update: GetUpdateStatusInteractor.UpdateStatus) {
        Logger.notice("Boot: Update status $update")

        // Nothing to show, so boot continues at once.
        if (update == GetUpdateStatusInteractor.UpdateStatus.NOT_NEEDED) {
            continueToApp()
            return
        }

        val (title, message) = when (update) {
            GetUpdateStatusInteractor.UpdateStatus.RECOMMENDED -> Pair(getNSString(StringIds.recommendedUpdateTitle), getNSString(StringIds.recommendedUpdateMessage))
            GetUpdateStatusInteractor.UpdateStatus.FORCED -> Pair(getNSString(StringIds.forcedUpdateTitle), getNSString(StringIds.forcedUpdateMessage))
            // Unreachable after the early return, but it keeps the when complete.
            GetUpdateStatusInteractor.UpdateStatus.NOT_NEEDED -> Pair(null, null)
        }

        // The dialog cannot be cancelled, so a forced update leaves only the update button, which
        // opens the store listing and finishes the activity. A recommended update also offers
        // Later, which continues boot.
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getNSString(StringIds.updateNowButton)) { _, _ ->
                openAppStore(packageName)
                finish()
            }
            .apply {
                if (update == GetUpdateStatusInteractor.UpdateStatus.RECOMMENDED) {
                    setNegativeButton(getNSString(StringIds.updateLaterButton)) { _, _ ->
                        continueToApp()
                    }
                }
                create()
                show()
            }
    }

    override fun showLoadingOverlay() {
        // Same splash navigation as showWelcomeScreen, with its flag set to true.
        splashFragment.navigateToLogin(true)
    }

    override fun showFirstOpenDialog(showFirstOpenDialog: Boolean) {
        splashFragment.openWelcome(showFirstOpenDialog)
    }

    companion object
}
