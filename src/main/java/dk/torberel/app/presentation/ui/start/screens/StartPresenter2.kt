/*
 * Runs the start screen's boot sequence and passes each result to StartView. The constructor
 * registers this presenter as the output of the bootstrap, SSO, key, activation, first-open and
 * mobile-access interactors, so their replies come back through the override methods. Control runs
 * from the version and language setup and the login-method check, through the device-security
 * check and bootstrap, to a routing choice in onUsersChecked. That choice reads the SSO input and
 * deeplink values that handleDeepLink stores in shared holders. After login, a chain of key check,
 * key generation and device activation ends in checkFirstTimeLogin.
 */
package dk.torberel.app.presentation.ui.start.screens

import android.net.Uri
import android.os.Bundle
import common.isChannelLink
import common.isChannelNameLink
import common.isSubscriptionLink
import common.parseChannelData
import common.preferenceKeys
import config.AppConfig
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import app.storage.EncryptedPreferences
import logging.Logger
import localization.GetLanguageInteractor
import dk.torberel.app.domain.interactors.AppStartInteractor
import dk.torberel.app.domain.interactors.ClearCacheInteractor
import dk.torberel.app.domain.interactors.GetUpdateStatusInteractor
import dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.NotificationChannelStore
import dk.torberel.app.domain.managers.PushNotificationManager
import dk.torberel.app.domain.managers.SharedPrefs
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.NgdpAndLoginStatus
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.mobileaccess.AccessType
import dk.torberel.app.domain.models.mobileaccess.MobileAccess
import dk.torberel.app.keychain.interactors.authentication.CheckRSAKeyPresenceInteractor
import dk.torberel.app.keychain.interactors.authentication.UriAuthenticationInteractor
import dk.torberel.app.keychain.interactors.mobileacces.ActivateDeviceInteractor
import dk.torberel.app.keychain.interactors.mobileacces.ActivateDeviceInteractor.Output
import dk.torberel.app.keychain.interactors.mobileacces.DeleteRSAKeyInteractor
import dk.torberel.app.keychain.interactors.mobileacces.GetMobileAccessStatusInteractor
import dk.torberel.app.keychain.interactors.mobileacces.UserMobileAccessInteractor
import dk.torberel.app.keychain.interactors.mobileacces.UserMobileAccessInteractor.UserMobileAccessListener
import dk.torberel.app.keychain.interactors.user.FirstOpenInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import dk.taltaren.nstack.kotlin.NStack
import push.notification.NotificationHolder
import java.util.Locale

class StartPresenter2(pushNotificationManager: PushNotificationManager, checkRSAKeyPresenceInteractor: CheckRSAKeyPresenceInteractor, deleteAllUsersOnFirstInstallInteractor: FirstOpenInteractor, private val bootstrapInteractor: AppStartInteractor, private val ssoInteractor: UriAuthenticationInteractor, private val prefManager: SharedPrefs, private val appConfig: AppConfig, private val appStateManager: AppStateManager, private val userSettingsManager: UserSettingsManager, private val activateDeviceInteractor: ActivateDeviceInteractor, private val generateRSAKeyInteractor: UserMobileAccessInteractor, private val deleteRSAKeyInteractor: DeleteRSAKeyInteractor, private val pendingNotificationsToShowManager: NotificationHolder, private val clearCacheInteractor: ClearCacheInteractor, private val getMobileAccessStatusInteractor: GetMobileAccessStatusInteractor, private val encryptedPreferences: EncryptedPreferences, private val getLoginMethodInteractor: NgdpLoginInteractor, private val deeplinkRepository: NotificationChannelStore, private val getLanguageInteractor: GetLanguageInteractor, private val getUpdateStatusInteractor: GetUpdateStatusInteractor) : BasePresenterImpl<StartView>(), StartPresenter, AppStartInteractor.Callback, UriAuthenticationInteractor.Output, GetMobileAccessStatusInteractor.Output, CheckRSAKeyPresenceInteractor.Output, UserMobileAccessListener, FirstOpenInteractor.Output, Output {
    /**
     * Set only by onFirstOpenChecked and read when showing the first-open dialog; it stays false
     * if bootstrap reports before the first-open check does.
     */
    private var firstOpen:Boolean = false

    /**
     * Outputs are wired before any interactor runs, so no callback is lost; the cache clear is
     * launched asynchronously and the push unregister is called right away.
     */
    init {
        bootstrapInteractor.setCallback(this)
        ssoInteractor.output = this
        checkRSAKeyPresenceInteractor.output = this
        generateRSAKeyInteractor.output = this
        activateDeviceInteractor.output = this
        deleteAllUsersOnFirstInstallInteractor.setOutput(this)
        getMobileAccessStatusInteractor.setOutput(this);
        clearCache()
        pushNotificationManager.unregister()
    }

    /**
     * Runs in its own launchInScope block, so the update dialog appears whenever the status
     * returns, not tied to language setup.
     */
    private fun checkUpdate(currentVersion: String) {
        launchInScope {
            val updateStatus = getUpdateStatusInteractor(currentVersion)
            runWithView {
                it.showUpdateDialog(updateStatus)
            }
        }
    }

    private fun clearCache() {
        launchInScope {
            clearCacheInteractor()
        }
    }

    private fun loadMobileAccessStatus() {
        launchInScope {
            getMobileAccessStatusInteractor.execute()
        }
    }

    /**
     * A first-time login clears the user's flag and resets settings, then loads mobile-access
     * status, whose result comes back through onMobileAccessLoaded; any other user goes straight
     * to the main activity.
     */
    private fun checkFirstTimeLogin(userId: Int) {
        if (!userSettingsManager.get(userId).firstTimeLogin) {
            runWithView {
                it.openMainActivity()
            }
            return
        }

        userSettingsManager.get(userId).firstTimeLogin = false
        userSettingsManager.reset()
        loadMobileAccessStatus()

    }

    override fun onDone() {

        runWithView {
            it.setLoading(false)
            it.openMainActivity()
        }

    }

    /**
     * Passes true only when the access status type is AccessType.Activated; every other type gives
     * false.
     */
    override fun onMobileAccessLoaded(mobileAccess: MobileAccess) {
        runWithView { it.showMobileAccess(mobileAccess.status.type == AccessType.Activated) }
    }

    /**
     * Bootstrap starts only after the view reports that device security passed, and it replies
     * through onUsersChecked.
     */
    override fun onSecurityPassed() {

        launchInScope {
            bootstrapInteractor.execute()
        }

    }

    /**
     * Does nothing when there is no app state or current user, so onboarding stops quietly.
     */
    override fun onActivated() {
        val currentUser = appStateManager.getState()?.currentUser
        currentUser?.let { checkFirstTimeLogin(it.id) }
    }

    /**
     * The listener is set before execute is launched, so the status reply has a receiver.
     */
    override fun continueToApp() {
        getLoginMethodInteractor.setStatusListener(object : NgdpLoginInteractor.StatusListener {
            override fun onLoginStatusChanged(useNgdpLogin: NgdpAndLoginStatus) {
                // Status 0 moves on to the device-security check, 1 through 100 shows a
                // recoverable server error, and 101 or above shows the error and exits; for
                // example, 250 takes the exit path.
                when (useNgdpLogin.status) {
                    0 -> runWithView { it.checkDeviceSecurity() }
                    in 1..100 -> runWithView { it.showServerError(useNgdpLogin.status) }
                    in 101..Integer.MAX_VALUE -> runWithView {
                        it.showServerErrorAndExit(
                            useNgdpLogin.status
                        )
                    }
                }
            }
        })

        launchInScope {
            getLoginMethodInteractor.execute()
        }
    }

    /**
     * Gives the saved bundle, which may be null, to the notification holder so pending
     * notifications outlive the activity being recreated.
     */
    override fun restoreState(data: Bundle?) {
        pendingNotificationsToShowManager.load(data)
    }

    fun onMobileAccessStatusError(viewError: ViewError) {
        runWithView { it.showError(ViewError()) }
    }

    fun onLoginStatusError(error: ViewError) {
        runWithView {
            it.setLoading(false)
            it.showError(error)
        }
    }

    fun onLoginDenied(error: ViewError) {
        runWithView {
            it.setLoading(false)
            it.showError(error)
        }
    }

    override fun refreshSession() {
        loadMobileAccessStatus()
    }

    override fun onWarning(error: ViewError) {
        Logger.instance.warn("WARNING: SERVER COULDN'T FIND THE USER")
        runWithView { it.showWelcomeScreen() }
    }

    override fun showError(error: ViewError) {
        runWithView { it.openMainActivity() }
    }


    fun onError17(error: ViewError) {
        runWithView { it.showError(error) }
    }

    /**
     * Each key listed by preferenceKeys has "ekey_" added in front before removal; for example,
     * key 7 removes "ekey_7".
     */
    override fun initialize() {
        // Removes every stored key entry, including the shared one
        val prefsToBeDeleted = preferenceKeys(encryptedPreferences)
        prefsToBeDeleted.forEach {
            encryptedPreferences.remove("ekey_$it")
        }
        encryptedPreferences.remove("ekey_all")
    }

    /**
     * Returns true if any one of the four holders has a value; subscription, channel and
     * channel-name values are set by handleDeepLink.
     */
    private fun hasPendingDeeplink(): Boolean {
        return (deeplinkRepository.getSubscriptionId().value != null
                || deeplinkRepository.getChannelData().value != null
                || deeplinkRepository.getPushToken().value != null
                || deeplinkRepository.getChannelName().value != null)
    }

    /**
     * Branches are checked in order and the first match wins: auto-login, then a pending SSO link,
     * then the one-time beta disclaimer, then users with a deeplink, then users only, then the
     * first-open dialog. For example, a beta build with stored users but no disclaimer shown yet
     * sees the login fragment once. The flag is saved at that point, so the next launch goes to
     * the later branches.
     */
    override fun onUsersChecked(hasUsers: Boolean, autoLogin: Boolean) {
        runWithView { it.onBootstrapDone() }

        if (autoLogin) {
            runWithView { it.openMainActivity() }
            return
        } else if (ssoInteractor.input != null) {
            launchInScope {
                ssoInteractor.execute()
            }
            runWithView { it.setLoading(true) }
            return
        } else if (appConfig.isBeta() && !prefManager.getBoolean(
                "didShowBetaDisclaimer",
                false
            )
        ) {
            prefManager.putBoolean("didShowBetaDisclaimer", true)
            runWithView { it.showLoginFragment() }
            return
        } else if (hasUsers && hasPendingDeeplink()) {
            runWithView { it.loginSelectedUser() }
        } else if (hasUsers) {
            runWithView { it.showWelcomeScreen() }
        } else {
            runWithView { it.showFirstOpenDialog(firstOpen) }
        }
    }

    fun onSuccess(user: User) {
        runWithView { it.openMainActivity() }
    }

    /**
     * Link checks run in order: subscription, channel, channel name, then SSO. A URI that matches
     * an earlier test is never tried against a later one. Only the SSO fallback is acted on here;
     * the others are stored for hasPendingDeeplink.
     */
    override fun handleDeepLink(uri: Uri) {
        if (isSubscriptionLink(uri, appConfig)) {
            deeplinkRepository.getSubscriptionId().value = uri.toString()
            return
        }
        if (isChannelLink(uri, appConfig)) {
            // Expects parseChannelData to return a value for every URI that isChannelLink accepts;
            // a null here throws NullPointerException.
            val channelData = parseChannelData(uri.toString(), appConfig)!!
            deeplinkRepository.getChannelData().value = channelData
            return
        }


        if (isChannelNameLink(uri)) {
            deeplinkRepository.getChannelName().value = uri.toString()
            return
        }

        // Any other link is handed to the SSO login
        ssoInteractor.input = UriAuthenticationInteractor.Input(uri)
    }

    /**
     * Firebase setup starts at once; the update check is skipped when the version is null.
     */
    override fun storeCurrentVersion(currentVersion: String?) {
        Logger.instance.debug("Boot: Startup, current version $currentVersion")

        initFirebaseMessaging()

        launchInScope {


            if (currentVersion != null) {
                checkUpdate(currentVersion)
            }

            // The language is matched case-insensitively with Locale.ROOT, so "DA" matches "da";
            // with no match or a null language, NStack keeps its current language.
            val language = getLanguageInteractor.execute()

            if (language != null) {
                val availableLanguages = NStack.getAvailableLanguages()

                val locale =
                    availableLanguages.firstOrNull { lang -> lang.language.lowercase(Locale.ROOT) == language.lowercase(Locale.ROOT) }

                if (locale != null) NStack.setLanguage(locale)
            }
            Logger.instance.debug("Boot: Done Language")
        }
    }

    /**
     * Errors thrown while requesting the token are caught and logged, so boot goes on without push
     * setup.
     */
    private fun initFirebaseMessaging() {
        try {
             FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> onFirebaseToken(task) }
        } catch (e: Exception) {
            Logger.instance.error(e, "Firebase initialization error")
        }
    }

    /**
     * Reading result on a failed task throws, and the catch logs that error; on success only
     * "received" or "error" is logged, never the token itself.
     */
    private fun onFirebaseToken(task: Task<*>) {
        try {
            val token = task.result as String?
            Logger.instance.info("fb token123: " + if (token != null) "received" else "error")
        } catch (e: Exception) {
            Logger.instance.error(e, "Firebase initialization error")
        }

    }

    /**
     * The stored RSA key is deleted asynchronously while first-time-login handling goes on right
     * away, so onboarding continues after this error too.
     */
    override fun onError(error: ViewError, message: String?) {
        launchInScope { deleteRSAKeyInteractor.execute() }
        appStateManager.getState()?.currentUser?.let { checkFirstTimeLogin(it.id) }
    }

    override fun onLoading() {
        runWithView {
            it.setLoading(false)
            it.showLoadingOverlay()
        }
    }

    override fun onError(error: ViewError) {
        appStateManager.getState()?.currentUser?.let { checkFirstTimeLogin(it.id) }
    }

    /**
     * With no current user nothing happens. If a key exists, the user moves to first-time-login
     * handling; if not, a key is generated for the user id as a string, and the result comes back
     * through onSuccess(RSAKey).
     */
    override fun onKeyPresenceResult(keyExists: Boolean) {

        val currentUserId = appStateManager.getState()?.currentUser?.id
        if(currentUserId != null) {
            if (keyExists) {
                checkFirstTimeLogin(currentUserId)
            } else {
                launchInScope {
                    generateRSAKeyInteractor.input = UserMobileAccessInteractor.Input(currentUserId.toString())

                    generateRSAKeyInteractor.execute()
                }
            }
        }
    }


    /**
     * The new key is sent to device activation, which replies through onActivated or one of the
     * error outputs.
     */
    override fun onSuccess(RSAKey: String) {
        launchInScope {
            activateDeviceInteractor.input = ActivateDeviceInteractor.Input(RSAKey)
            activateDeviceInteractor.execute()
        }
    }

    override fun onCancel() {
        runWithView {
            it.setLoading(false)
        }
    }

    override fun onFirstOpenChecked(firstOpen: Boolean) {
        this.firstOpen = firstOpen
    }

    /**
     * Hides the loading indicator and returns to the welcome screen, the same screen as the
     * stored-users branch in onUsersChecked.
     */
    override fun onRetry() {

        runWithView {
            it.setLoading(false)
            it.showWelcomeScreen()
        }

    }


}
