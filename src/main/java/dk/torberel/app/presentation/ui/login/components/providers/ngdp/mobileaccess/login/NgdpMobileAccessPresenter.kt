/*
 * Drives the mobile-access login screen: it checks a typed password and, once it passes, stores
 * the token response, fetches an encoded public key and activates the device. The init block wires
 * every interactor's callbacks back into this presenter, and each callback steers the view to a
 * biometric prompt, the notification-activation screen or the main screen. Shared state is the
 * last entered password, the token response the caller sets and a count of failed attempts.
 * setTokenResponse should run before verification succeeds, because the token is read at that
 * moment. Every failure path ends in handleError, which hides loading and offers to remove the
 * user.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login

import app.presentation.common.hasText
import dk.torberel.app.domain.interactors.RefreshFirebaseTokenInteractor
import dk.torberel.app.domain.interactors.encryption.EncryptUserLoginInfoInteractor
import dk.torberel.app.domain.interactors.user.GetCurrentUserIdInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.LoginInfo
import dk.torberel.app.domain.models.login.LoginInfoType
import dk.torberel.app.keychain.interactors.mobileacces.ActivateDeviceInteractor
import dk.torberel.app.keychain.interactors.mobileacces.ActivationPublicKeyProvider
import dk.torberel.app.keychain.interactors.mobileacces.ChangeMobileAccessPasswordInteractor
import dk.torberel.app.keychain.interactors.mobileacces.VerifyMobileAccessPasswordInteractor
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.taltaren.arch.presentation.base.BaseView
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import javax.crypto.Cipher

class NgdpMobileAccessPresenter(
    private val verifyMobileAccessPasswordInteractor: VerifyMobileAccessPasswordInteractor,
    private val encryptUserLoginInfoInteractor: EncryptUserLoginInfoInteractor,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val appStateManager: AppStateManager,
    private val userSettingsManager: UserSettingsManager,
    private val refreshFirebaseTokenInteractor: RefreshFirebaseTokenInteractor,
    private val digstAccessTokenManager: DigstAccessTokenManager,
    private val activateDeviceInteractor: ActivateDeviceInteractor,
    private val changeMobileAccessPasswordInteractor: ChangeMobileAccessPasswordInteractor,
    private val getPublicRSAKeyStringInteractor: ActivationPublicKeyProvider
) : BasePresenterImpl<NgdpMobileAccessLoginView>(), BaseView<NgdpMobileAccessLoginView>,
    ActivateDeviceInteractor.Output,
    ChangeMobileAccessPasswordInteractor.Output,
    EncryptUserLoginInfoInteractor.EncryptCallback {

    /**
     * Kept so encryptUserLoginInfo can encrypt it later; set by verifyPassword and replaced by
     * onPasswordChanged.
     */
    private var enteredPassword: String? = null

    private var tokenResponse: GetTokenResponseModel? = null
    private var failedAttempts = 0

    init {
        activateDeviceInteractor.output = this
        // An anonymous object receives these callbacks, so a verify success goes to
        // onPasswordVerified rather than this class's own onSuccess.
        verifyMobileAccessPasswordInteractor.output = object : VerifyMobileAccessPasswordInteractor.Output {
            override fun onSuccess() = onPasswordVerified()
            override fun onError(error: ViewError) = this@NgdpMobileAccessPresenter.onVerifyPasswordFail(error)
        }
        encryptUserLoginInfoInteractor.setOutput(this)
        changeMobileAccessPasswordInteractor.output = this
    }


    private fun changeMobileAccessPassword(password: String) {
        launchInScope {
            val input = ChangeMobileAccessPasswordInteractor.Input(password)
            changeMobileAccessPasswordInteractor.input = input
            changeMobileAccessPasswordInteractor.execute()
        }
    }

    fun onVerifyPasswordFail(error: ViewError) {
        showLoading(false)

        // Failures one and two show the incorrect-password dialog; at the third, failedAttempts is
        // 3, and from then on every failure switches the view to reset mode.
        failedAttempts++
        runWithView {
            if (failedAttempts < 3) {
                showIncorrectPasswordDialog()
            } else {
                setResetPasswordMode(true)
            }
        }
    }

    fun onContinue() {
        showActivateNotificationsOrHome()
    }

    override fun onActivated() {
        showLoading(false)

        // When no current user id is stored, the biometric prompt is requested first; otherwise
        // the flow continues straight to notifications or home.
        if (userSettingsManager.getCurrentUserId() == null) {
            requestBiometricPrompt()
        } else {
            showActivateNotificationsOrHome()
        }
    }

    fun verifyPassword(data: String?) {
        showLoading(true)

        enteredPassword = data
        // A null entry is sent as a fixed non-empty placeholder so the interactor always gets a
        // value, while enteredPassword stays null, so a later encryptUserLoginInfo throws and ends
        // in handleError.
        val input = VerifyMobileAccessPasswordInteractor.Input(data ?: " fail")
        verifyMobileAccessPasswordInteractor.input = input
        launchInteractor(verifyMobileAccessPasswordInteractor)
    }

    override fun onError(viewError: ViewError) {
        handleError()
    }

    fun submitNewPassword(password: String?, repeatPassword: String?) {
        // Input is ignored unless it is non-null, has text and equals the repeat; nothing tells
        // the view otherwise.
        if (password != null && password.hasText() && password == repeatPassword) {
            changeMobileAccessPassword(password)
        }
    }

    private fun handleError() {
        showLoading(false)

        runWithView {
            showRemoveUserDialog()
        }
    }

    fun onEncryptError(error: ViewError) {
        handleError()
    }

    /**
     * The new password replaces the entered one, and the flow then continues as if verification
     * had passed.
     */
    override fun onPasswordChanged(newPassword: String) {
        enteredPassword = newPassword
        handlePasswordVerified()
    }

    fun setTokenResponse(data: GetTokenResponseModel?) {
        tokenResponse = data
    }

    private fun handlePasswordVerified() {
        // User authenticated successfully from mobil access
        launchInScope {
            digstAccessTokenManager.setUserState()
        }
        // Stores whatever setTokenResponse last set, null included.
        digstAccessTokenManager.storeToken(tokenResponse)

        launchInScope {
            // If no encoded key is returned, handleError runs; otherwise activation starts and its
            // result arrives in onActivated or onError.
            getPublicRSAKeyStringInteractor.getEncodedPublicKey()?.also {
                val input = ActivateDeviceInteractor.Input(it)
                activateDeviceInteractor.input = input
                activateDeviceInteractor.execute()
            } ?: handleError()
        }
    }

    /**
     * Marks fingerprint login as enabled for the current user, then moves on to notifications or
     * home.
     */
    override fun onSuccess() {
        setFingerprintEnabled()
        showActivateNotificationsOrHome()
    }

    private fun setFingerprintEnabled() {
        launchInScope {
            val user = appStateManager.state?.currentUser
            // Without a current user in app state, a generic error is shown and no setting is
            // changed.
            if (user == null) {
                val viewError = ViewError(Translation.error.genericTitle, Translation.error.genericMessage, true, true)
                runWithView {
                    showError(viewError)
                }
                return@launchInScope
            }

            userSettingsManager.get(user.id).hasFingerprint = true
            userSettingsManager.reset()
        }
    }

    private fun showActivateNotificationsOrHome() {
        val user = appStateManager.state?.currentUser
        if (user == null) {
            val viewError = ViewError(Translation.error.genericTitle, Translation.error.genericMessage, true, true)
            runWithView {
                showError(viewError)
            }
            return
        }
        val settings = userSettingsManager.get(user.id)
        // The first time, the notification-activation screen opens; after that, the Firebase token
        // is refreshed in the background while the main screen opens.
        if (!settings.hasBeenShownActivatePush) {
            runWithView {
                openActivateNotifications()
            }
        } else {
            launchInScope {
                refreshFirebaseTokenInteractor.execute()
            }
            runWithView {
                openMainScreen()
            }
        }
    }

    private fun requestBiometricPrompt() {
        runWithView {
            startBiometricEncryption()
        }
    }


    private fun showLoading(isLoading: Boolean) {
        runWithView {
            setLoading(isLoading)
        }
    }

    fun encryptUserLoginInfo(cipher: Cipher) {
        launchInScope {
            try {
                // A missing password throws here; the catch below turns it into onEncryptError, so
                // the view shows the remove-user dialog.
                val password = enteredPassword ?: throw RuntimeException()
                val account = getCurrentUserIdInteractor.getCurrentUserId()

                val input = EncryptUserLoginInfoInteractor.EncryptInput(
                    LoginInfo(LoginInfoType.SOCIAL_SECURITY, "", password, userId = account.toString()),
                    cipher
                )
                encryptUserLoginInfoInteractor.setInput(input)
                encryptUserLoginInfoInteractor.execute()
            } catch (e: Exception) {
                onEncryptError(ViewError())
            }
        }
    }

    fun onPasswordVerified() {
        handlePasswordVerified()
    }

    /**
     * This two-argument error callback also ends in handleError.
     */
    override fun onError(
        error: ViewError,
        message: String?
    ) {
        handleError()
    }
}
