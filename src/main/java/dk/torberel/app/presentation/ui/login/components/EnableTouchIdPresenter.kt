/*
 * Turns on biometric login for a user in two steps: encryptUserLoginInfo saves the login info and
 * starts encryption with the given cipher, and the encryption interactor reports back through
 * onSuccess or onError. On success, biometric login is enabled for that user's id and the view
 * shows success.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.interactors.EnableBiometricForUserInteractor
import dk.torberel.app.domain.interactors.encryption.EncryptUserLoginInfoInteractor
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.LoginInfo
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import javax.crypto.Cipher

class EnableTouchIdPresenter(
    private val encryptUserLoginInfoInteractor: EncryptUserLoginInfoInteractor,
    private val enableBiometricForUserInteractor: EnableBiometricForUserInteractor
): BasePresenterImpl<EnableTouchIdView>(),
    EnableTouchIdContract,
    EncryptUserLoginInfoInteractor.EncryptUserLoginInfoCallback {

    init {
        // Registers this presenter for the encryption interactor's results, which arrive in
        // onSuccess or onError.
        encryptUserLoginInfoInteractor.setCallback(this)
    }
    private var loginInfo: LoginInfo? = null

    override fun onError(e: ViewError) {
        runWithView {
            showError(e)
        }
    }

    override fun onSuccess() {
        runCoroutine {
            // When no login info was stored, enabling is skipped but success is still shown.
            loginInfo?.let { loginInfo ->
                enableBiometricForUserInteractor.setParams(EnableBiometricForUserInteractor.EnableBiometricForUserParams(loginInfo.userId, true))
                enableBiometricForUserInteractor.execute()
            }
            runWithView {
                showSuccess()
            }
        }
    }

    override fun encryptUserLoginInfo(loginInfo: LoginInfo, cipher: Cipher) {
        // Saved before encryption starts so onSuccess can read the user id from it.
        this.loginInfo = loginInfo
        runCoroutine {
            encryptUserLoginInfoInteractor.setParams(EncryptUserLoginInfoInteractor.EncryptUserLoginInfoParams(loginInfo, cipher))
            encryptUserLoginInfoInteractor.execute()
        }
    }


}
