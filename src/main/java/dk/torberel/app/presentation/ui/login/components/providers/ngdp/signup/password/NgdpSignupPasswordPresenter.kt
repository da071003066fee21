/*
 * Drives the password step of signup: signupUser creates the user through
 * CreateNgdpUserInteractor, and its result decides whether the view moves on to a biometric step
 * or goes straight to notification activation. If the biometric step follows, encryptLoginInfo
 * encrypts the stored password with the supplied cipher. A successful encryption marks fingerprint
 * use in the current user's settings and then continues to notifications. The password field is
 * the state shared between the two stages, so signupUser must run before encryptLoginInfo.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password

import dk.torberel.app.domain.interactors.RefreshFirebaseTokenInteractor
import dk.torberel.app.domain.interactors.encryption.EncryptUserLoginInfoInteractor
import dk.torberel.app.domain.interactors.user.GetCurrentUserIdInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.LoginInfo
import dk.torberel.app.domain.models.login.LoginInfoType
import dk.torberel.app.keychain.interactors.ngdp.CreateNgdpUserInteractor
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.taltaren.arch.presentation.base.BaseView
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import javax.crypto.Cipher

class NgdpSignupPasswordPresenter(
    private val createNgdpUserInteractor: CreateNgdpUserInteractor,
    private val userSettingsManager: UserSettingsManager,
    private val refreshFirebaseTokenInteractor: RefreshFirebaseTokenInteractor,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val encryptUserLoginInfoInteractor: EncryptUserLoginInfoInteractor,
    private val appStateManager: AppStateManager
): BasePresenterImpl<SignupPasswordView>(), BaseView<SignupPasswordView>, CreateNgdpUserInteractor.Output, EncryptUserLoginInfoInteractor.EncryptCallback {

    // Kept so the login info can be encrypted once the user has been created
    private var password: String? = null

    /**
     * Registers this presenter as the output of both interactors before either executes, so their
     * results arrive in onResult, onError and onSuccess.
     */
    init {
        createNgdpUserInteractor.output = this
        encryptUserLoginInfoInteractor.setOutput(this)
    }

    fun signupUser(
        token: GetTokenResponseModel?,
        name: String?,
        mail: String?,
        password: String?,
        cpr: String?
    ) {
        showLoading(true)
        // The password is stored before the launch because encryptLoginInfo reads it later, after
        // user creation has finished.
        this.password = password
        try {
            launchInScope {
                // Each non-null assertion throws a NullPointerException before execute when that
                // argument is null, so no user is created.
                createNgdpUserInteractor.input = CreateNgdpUserInteractor.Input(
                    name!!,
                    mail!!,
                    password!!,
                    cpr!!,
                    token
                )
                createNgdpUserInteractor.execute()
            }
        } catch (ex: Exception) {
            showError()
        }
    }

    override fun onError(error: ViewError) {
        showError()
    }

    /**
     * A true result continues to the settings check, and a false result only hides loading and
     * shows the error.
     */
    override fun onResult(success: Boolean) {
        if (success) {
            handleUserSettings()
        } else {
            showError()
        }
    }

    /**
     * Encryption success comes here: the fingerprint flag is set in a launched block while
     * notification activation starts without waiting for it.
     */
    override fun onSuccess() {
        setFingerprintEnabled()
        showActivateNotifications()
    }

    private fun setFingerprintEnabled() {
        launchInScope {
            // A missing app state or current user gives a generic error, and the settings are left
            // unchanged.
            val currentUser = appStateManager.state?.currentUser
            if (currentUser == null) {
                val error = ViewError(
                    Translation.error.genericTitle,
                    Translation.error.genericMessage,
                    true,
                    true
                )
                runWithView { it.showError(error) }
                return@launchInScope
            }
            userSettingsManager.get(currentUser.id).hasFingerprint = true
            userSettingsManager.reset()
        }
    }

    private fun handleUserSettings() {
        // With no user id stored in the settings, the view is sent to the next step, which leads
        // to encryptLoginInfo; otherwise encryption is skipped.
        if (userSettingsManager.getCurrentUserId() == null) {
            showBiometricPrompt()
        } else {
            showActivateNotifications()
        }
    }

    private fun showActivateNotifications() {
        // The token refresh runs in a launched block, so the view call below does not wait for it.
        launchInScope {
            refreshFirebaseTokenInteractor.execute()
        }
        runWithView { it.showPasswordError() }
    }

    private fun showBiometricPrompt() {
        showLoading(false)
        runWithView {
            it.showNextStep()
        }
    }

    private fun showError() {
        showLoading(false)
        runWithView {
            it.showError()
        }
    }

    private fun showLoading(isLoading: Boolean) {
        runWithView {
            it.setLoading(isLoading)
        }
    }

    /**
     * Public entry to the same notification path used after signup and after encryption.
     */
    fun activateNotifications() {
        showActivateNotifications()
    }

    fun encryptLoginInfo(cipher: Cipher) {
        launchInScope {
            try {
                // With no stored password, the RuntimeException is caught below and reported
                // through onError as a default ViewError.
                encryptUserLoginInfoInteractor.setInput(EncryptUserLoginInfoInteractor.EncryptInput(
                    LoginInfo(
                        LoginInfoType.SOCIAL_SECURITY,
                        "",
                        password ?: throw RuntimeException(),
                        userId = getCurrentUserIdInteractor.getCurrentUserId().toString()
                    ), cipher)
                )
                encryptUserLoginInfoInteractor.execute()
            } catch (ex: Exception) {
                onError(ViewError())
            }
        }
    }
}
