/*
 * Drives a view through enabling mobile access: it creates a mobile access password, gets an RSA
 * key for the user, activates the device with that key and stores the held token response. It then
 * opens either the biometric prompt or the notification screen. The presenter registers itself and
 * one anonymous object as the interactors' outputs, so each success callback starts the next step.
 * The password and token response are kept in fields between calls. Every failure callback ends in
 * hideLoadingAndShowError, which clears loading and shows the remove-user dialog.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess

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
import dk.torberel.app.keychain.interactors.mobileacces.CreateMobileAccessPasswordInteractor
import dk.torberel.app.keychain.interactors.mobileacces.UserMobileAccessInteractor
import dk.torberel.app.network.ngdp.models.GetTokenResponseModel
import dk.taltaren.arch.presentation.base.BaseView
import dk.taltaren.arch.presentation.base.BasePresenterImpl

import javax.crypto.Cipher

class NgdpEnableMobileAccessPresenter(
    private val activateDeviceInteractor: ActivateDeviceInteractor,
    private val createMobileAccessPasswordInteractor: CreateMobileAccessPasswordInteractor,
    private val generateRSAKeyInteractor: UserMobileAccessInteractor,
    private val appStateManager: AppStateManager,
    private val digstAccessTokenManager: DigstAccessTokenManager,
    private val userSettingsManager: UserSettingsManager,
    private val refreshFirebaseTokenInteractor: RefreshFirebaseTokenInteractor,
    private val encryptUserLoginInfoInteractor: EncryptUserLoginInfoInteractor,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor
) :
    BasePresenterImpl<EnableMobileAccessView>(),
    BaseView<EnableMobileAccessView>,
    UserMobileAccessInteractor.UserMobileAccessListener,
    ActivateDeviceInteractor.Output,
    EncryptUserLoginInfoInteractor.EncryptCallback {

    init {
        encryptUserLoginInfoInteractor.setOutput(this)

        // Output wiring must happen before any execute call, or the chain of callbacks would stop
        // after the first interactor.
        activateDeviceInteractor.output = this
        // An anonymous object is used so this interactor's success goes to onPasswordCreated and
        // not to the presenter's own no-argument onSuccess, which enables fingerprint instead.
        createMobileAccessPasswordInteractor.output = object : CreateMobileAccessPasswordInteractor.Output {
            override fun onSuccess() = onPasswordCreated()
            override fun onError(viewError: ViewError) = onViewError(viewError)
        }
        generateRSAKeyInteractor.output = this
    }

    /**
     * Held from activateMobileAccessPassword until encryptUserLoginInfo, which fails through the
     * error path if it is still null.
     */
    private var password: String? = null
    /**
     * Must be set through setTokenResponse before activation succeeds; onActivated stores whatever
     * is held, null included.
     */
    private var tokenResponse: GetTokenResponseModel? = null

    private fun generateRsaKey(userId: String) {
        launchInScope {
            generateRSAKeyInteractor.input = UserMobileAccessInteractor.Input(userId)
            generateRSAKeyInteractor.execute()
        }

    }

    // Prefers the current user, falls back to the last logged-in user
    private fun getUserId(): String? {
        return appStateManager.state?.currentUser?.id?.toString()
            ?: appStateManager.state?.loginState?.lastUser?.id?.toString()
    }

    private fun setFingerprintEnabled() {
        launchInScope {
            val user = appStateManager.state?.currentUser
            if (user != null) {
                // Sets hasFingerprint on the settings object returned for the current user id,
                // then calls reset.
                userSettingsManager.get(user.id).apply { hasFingerprint = true }
                userSettingsManager.reset()
            } else {
                // Reached only when no current user exists at that moment; the fallback to the
                // last user in getUserId is not used here.
                val error = ViewError(
                        Translation.error.genericTitle,
                        Translation.error.genericMessage,
                        true,
                        true
                )
                runWithView {
                    it.showError(
                            error
                    )
                }
            }
        }
    }

    private fun showActivateNotifications() {
        runWithView { it.openActivateNotifications() }
    }

    private fun showBiometricPrompt() {
        runWithView { it.startBiometricEncryption() }
    }

    private fun hideLoadingAndShowError() {
        showLoading(false)
        runWithView { it.showRemoveUserDialog() }
    }

    private fun showLoading(loading: Boolean) {
        runWithView { it.setLoading(loading) }
    }

    /**
     * Entry point of the chain: password, then onPasswordCreated, then RSA key, then
     * onSuccess(rsaKey), then device activation, then onActivated.
     */
    fun activateMobileAccessPassword(password: String?) {
        this.password = password
        showLoading(true)
        // A null password skips the interactor entirely and ends in the remove-user dialog, after
        // the loading state was already turned on.
        if (password != null) {
            launchInScope {
                createMobileAccessPasswordInteractor.input = CreateMobileAccessPasswordInteractor.Input(password)
                createMobileAccessPasswordInteractor.execute()
            }
        } else {
            hideLoadingAndShowError()
        }
    }

    fun onActivateNotificationsRequested() {
        showActivateNotifications()
    }

    fun onPasswordCreated() {
        val userId = getUserId()
        // Without either a current or a last user, no RSA key can be requested, so the chain stops
        // here.
        if (userId == null) {
            hideLoadingAndShowError()
            return
        }
        generateRsaKey(userId)
    }

    fun onViewError(viewError: ViewError) {
        hideLoadingAndShowError()
    }

    /**
     * Called with the generated key; that key is the input for device activation.
     */
    override fun onSuccess(rsaKey: String) {
        launchInScope {
            activateDeviceInteractor.input = ActivateDeviceInteractor.Input(rsaKey)
            activateDeviceInteractor.execute()
        }
    }

    override fun onActivated() {
        launchInScope {
            digstAccessTokenManager.storeToken(tokenResponse)
            digstAccessTokenManager.setUserState()
            // Token storage, user state and Firebase refresh are all started inside one launched
            // block, in that order.
            refreshFirebaseTokenInteractor.execute()
        }

        showLoading(false)

        // No current user id in settings leads to the biometric prompt, whose cipher comes back
        // through encryptUserLoginInfo; otherwise notifications open directly.
        if (userSettingsManager.getCurrentUserId() == null) {
            showBiometricPrompt()
        } else {
            showActivateNotifications()

        }
    }

    fun onFailure(e: ViewError) {
        hideLoadingAndShowError()
    }

    fun setTokenResponse(data: GetTokenResponseModel?) {
        tokenResponse = data
    }

    override fun onError(error: ViewError) {
        hideLoadingAndShowError()
    }

    /**
     * Enables fingerprint for the current user and opens the notification screen.
     */
    override fun onSuccess() {
        setFingerprintEnabled()
        showActivateNotifications()
    }

    fun encryptUserLoginInfo(cipher: Cipher) {
        launchInScope {
            try {
                // A missing password throws here and is caught below, so it takes the same error
                // path as a failed encryption setup.
                val socialSecurityToken = password ?: throw RuntimeException()
                val userId = getCurrentUserIdInteractor.getCurrentUserId()

                encryptUserLoginInfoInteractor.setInput(EncryptUserLoginInfoInteractor.EncryptInput(
                        LoginInfo(LoginInfoType.SOCIAL_SECURITY, "", socialSecurityToken, null, userId.toString()),
                        cipher
                ))
                encryptUserLoginInfoInteractor.execute()
            } catch (e: Exception) {
                hideLoadingAndShowError()
            }
        }
    }

    /**
     * This two-argument error callback ignores the message and takes the same path as the other
     * failures.
     */
    override fun onError(
            error: ViewError,
            message: String?
    ) {
        hideLoadingAndShowError()
    }

}
