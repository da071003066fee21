/*
 * Verifies a mobile-access password and then stores the user's login info encrypted so that
 * biometric login can be turned on. Each edit goes through onPasswordChanged, which updates the
 * shared password field and enables submit once it is long enough. onContinue sends that password
 * to the verify interactor, which answers through onVerifyPasswordSuccess or onVerifyPasswordFail.
 * Separately, onCryptoReady passes a Cipher to the encrypt interactor, whose onSuccess enables
 * biometrics for the current user and finishes the view.
 */
package dk.torberel.app.presentation.ui.login.components.mobileaccess

import config.AppConfig
import dk.torberel.app.domain.interactors.EnableBiometricForUserInteractor
import dk.torberel.app.domain.interactors.encryption.EncryptUserLoginInfoInteractor
import dk.torberel.app.domain.interactors.user.GetCurrentUserIdInteractor
import dk.torberel.app.domain.interactors.user.GetUserIdentityInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.LoginInfo
import dk.torberel.app.domain.models.login.LoginInfoType
import dk.torberel.app.keychain.interactors.mobileacces.VerifyMobileAccessPasswordInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import javax.crypto.Cipher

class EnterMobileAccessPasswordPresenter(
    private val verifyMobileAccessPasswordInteractor: VerifyMobileAccessPasswordInteractor,
    private val getUserIdentityInteractor: GetUserIdentityInteractor,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val encryptUserLoginInfoInteractor: EncryptUserLoginInfoInteractor,
    private val appConfig: AppConfig,
    private val enableBiometricForUserInteractor: EnableBiometricForUserInteractor,
    private val appStateManager: AppStateManager
) :
    BasePresenterImpl<ChangeMobileAccessPasswordView>(),
    ChangeMobileAccessPasswordPresenter,
    VerifyMobileAccessPasswordInteractor.Output,
    EncryptUserLoginInfoInteractor.EncryptCallback {

    /**
     * Holds the latest text from onPasswordChanged; both verification and encryption read it, so
     * it must be set before onContinue or onCryptoReady.
     */
    private var password = ""

    /**
     * Registers this presenter as the output of both interactors, so their results come back
     * through the callback methods below.
     */
    init {
        encryptUserLoginInfoInteractor.setOutput(this)
        verifyMobileAccessPasswordInteractor.output = this
    }

    override fun onPasswordChanged(password: String) {
        updatePassword(password)
    }

    private fun updatePassword(newPassword: String) {
        password = newPassword
        runWithView {
            it.setSubmitEnabled(isPasswordValid())
        }
    }

    private fun isPasswordValid(): Boolean {
        // Needs at least six characters: "abcde" (length 5) leaves submit disabled, and "abcdef"
        // (length 6) enables it.
        return password.length > 5
    }

    /**
     * Turns off the loading state set in continueWithPassword before showing the error.
     */
    override fun onVerifyPasswordFail(error: ViewError) {
        runWithView {
            it.showLoading(false)
            it.showError(error)
        }
    }

    /**
     * For any other provider, or when the state or settings along the chain is null, nothing is
     * shown.
     */
    override fun setup() {
        // Only for users whose last login went through one of these providers
        when (appStateManager.getState()?.currentSettings?.lastLoginProviderId) {
            "idporten", "bankid", "bankid_se", "nemid" -> {
                runWithView {
                    it.showSuccess()
                }
            }
        }
    }

    override fun onContinue() = continueWithPassword()

    override fun onCryptoReady(cipher: Cipher) = encryptUserLoginInfo(cipher)

    override fun onCancel() = runWithView { it.onCancel() }

    override fun onError(e: ViewError) {
        runWithView {
            it.showError(e)
        }
    }

    /**
     * Called by the encryption interactor; biometrics are enabled for the current user, and the
     * view finishes only after that execute returns within the launched scope.
     */
    override fun onSuccess() {
        launchInScope {
            enableBiometricForUserInteractor.input =
                EnableBiometricForUserInteractor.Input(
                    getCurrentUserIdInteractor.getCurrentUserId(),
                    true
                )
            enableBiometricForUserInteractor.execute()
            runWithView {
                it.finish()
            }
        }
    }

    override fun encryptUserLoginInfo(cipher: Cipher) {

        launchInScope {

            // Wraps the current password and user id, with the cipher from onCryptoReady, as input
            // for encryption.
            encryptUserLoginInfoInteractor.setInput(EncryptUserLoginInfoInteractor.EncryptInput(
                LoginInfo(
                    LoginInfoType.SOCIAL_SECURITY,
                    "",
                    password,
                    null,
                    getCurrentUserIdInteractor.getCurrentUserId()
                ),
                cipher
            ))
            encryptUserLoginInfoInteractor.execute()
        }
    }

    override fun continueWithPassword() {
        // A password that is too short returns without feedback, and no loading state or
        // verification is started.
        if (isPasswordValid()) {
            runWithView { it.showLoading(true) }
            verifyMobileAccessPasswordInteractor.input = VerifyMobileAccessPasswordInteractor.Input(password)
            launchInteractor(verifyMobileAccessPasswordInteractor)
        }
    }

    /**
     * Ends loading and asks the view for the password dialog; encryption starts later, when
     * onCryptoReady delivers a cipher.
     */
    override fun onVerifyPasswordSuccess() {
        runWithView {
            it.showLoading(false)
            it.showPasswordDialog()
        }
    }
}
