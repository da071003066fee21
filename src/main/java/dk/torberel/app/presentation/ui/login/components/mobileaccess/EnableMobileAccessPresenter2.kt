/*
 * Presenter for the screen that turns on mobile access. It collects a CPR, a password and a repeat
 * password, and enables Continue only while all three pass validation. Continue creates the
 * mobile-access password. When creation succeeds, the biometric prompt is shown. A Cipher arriving
 * in onCryptoReady encrypts the login info, and onSuccess then enables biometrics for the current
 * user and finishes the screen. The three string fields are shared state, read by isFormValid and
 * by both the password and encryption steps.
 */
package dk.torberel.app.presentation.ui.login.components.mobileaccess

import validation.isValidCpr
import config.AppConfig
import dk.torberel.app.domain.interactors.EnableBiometricForUserInteractor
import dk.torberel.app.domain.interactors.encryption.EncryptUserLoginInfoInteractor
import dk.torberel.app.domain.interactors.user.GetCurrentUserIdInteractor
import dk.torberel.app.domain.interactors.user.GetUserIdentityInteractor
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.LoginInfo
import dk.torberel.app.domain.models.login.LoginInfoType
import dk.torberel.app.keychain.interactors.mobileacces.CreateMobileAccessPasswordInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import javax.crypto.Cipher

class EnableMobileAccessPresenter2(
    private val appConfig: AppConfig,
    private val createMobileAccessPasswordInteractor: CreateMobileAccessPasswordInteractor,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val getUserIdentityInteractor: GetUserIdentityInteractor,
    private val encryptUserLoginInfoInteractor: EncryptUserLoginInfoInteractor,
    private val enableBiometricForUserInteractor: EnableBiometricForUserInteractor
) : BasePresenterImpl<EnableMobileAccessView>(), EnableMobileAccessPresenter,
    CreateMobileAccessPasswordInteractor.CreateMobileAccessPasswordListener,
    EncryptUserLoginInfoInteractor.EncryptCallback
{
    private var socialSecurity: String = ""
    private var password: String = ""
    private var repeatPassword: String = ""
    // at least 8 characters with at least one digit and one letter
    private val cprPattern: Regex by lazy { "(?=.*?[0-9])(?=.*?[A-Za-z])(^.{8,}\$)".toRegex() }

    init {
        launchInScope {
            // load the identity of the current user
            val userId = getUserIdentityInteractor()

            // if the identity is a valid CPR, use it and hide the CPR field
            if (!appConfig.isValidCpr(userId)) {
                // Without a valid stored identity, the user must type a CPR, which arrives through
                // typeCpr or onCprChanged.
                runWithView {
                    setCprFieldVisible(visible = true)
                }

            } else {
                // Goes through updateSocialSecurity so the Continue button is re-evaluated with
                // the loaded CPR.
                updateSocialSecurity(userId)
                runWithView {
                    setCprFieldVisible(visible = false)
                }
            }
        }
        // Registers this presenter as the receiver of both interactors' callbacks, which the
        // continue and encryption steps depend on.
        createMobileAccessPasswordInteractor.setOutput(this)
        encryptUserLoginInfoInteractor.setOutput(this)
    }

    // All three conditions must hold, so any single failing field keeps Continue disabled.
    private fun isFormValid(): Boolean {
        return cprPattern.matches(password)
            && password == repeatPassword
            && appConfig.isValidCpr(socialSecurity)
    }

    override fun onContinue() {
        runWithView {
            showLoading(visible = true)
        }
        // No validation happens here. The form is gated only through setContinueEnabled.
        createMobileAccessPasswordInteractor.input = CreateMobileAccessPasswordInteractor.Input(password)
        launchInteractor(createMobileAccessPasswordInteractor)
    }

    override fun onCryptoReady(cipher: Cipher) {
        // We've got Crypto, save the encrypted credentials.
        launchInScope {
            // The current user id is fetched inside the scope and combined with the stored CPR and
            // password into a SOCIAL_SECURITY login entry encrypted with the given cipher.
            encryptUserLoginInfoInteractor.setInput(
                EncryptUserLoginInfoInteractor.EncryptInput(
                    loginInfo = LoginInfo(
                        type = LoginInfoType.SOCIAL_SECURITY,
                        username = socialSecurity,
                        password = password,
                        userId = getCurrentUserIdInteractor()),
                    cipher = cipher
                )
            )
            encryptUserLoginInfoInteractor.run()
        }
    }

    override fun onSuccess() {
        launchInScope {
            // Passes true to enable biometrics for the current user before the screen finishes.
            enableBiometricForUserInteractor.setInput(EnableBiometricForUserInteractor.Input(getCurrentUserIdInteractor(), true))
            enableBiometricForUserInteractor.run()

            runWithView {
                finishWithSuccess()
            }
        }
    }

    // The type* entry points delegate to the on*Changed handlers, so both feed the same update
    // path.
    override fun typeCpr(cpr: String) = onCprChanged(cpr)

    override fun typePassword(password: String) = onPasswordChanged(password)

    override fun typeRepeatPassword(repeatPassword: String) = onRepeatPasswordChanged(repeatPassword)

    override fun onPasswordChanged(password: String) {
        updatePassword(password)
    }

    override fun onCprChanged(cpr: String) {
        updateSocialSecurity(cpr)
    }

    override fun onRepeatPasswordChanged(repeatPassword: String) {
        updateRepeatPassword(repeatPassword)
    }

    // Each update method stores its field and recomputes validity from all three. For example,
    // editing the password after the repeat matched disables Continue again.
    private fun updatePassword(value: String) {
        password = value
        runWithView {
            setContinueEnabled(enabled = isFormValid())
        }
    }

    private fun updateRepeatPassword(value: String) {
        repeatPassword = value
        runWithView {
            setContinueEnabled(enabled = isFormValid())
        }
    }

    private fun updateSocialSecurity(value: String) {
        socialSecurity = value
        runWithView {
            setContinueEnabled(enabled = isFormValid())
        }
    }

    // Hides the loading indicator and shows the biometric prompt. The flow continues in
    // onCryptoReady once a Cipher is available.
    override fun onPasswordCreated() {
        runWithView {
            showLoading(visible = false)
            showBiometricPrompt()
        }
    }

    // Shows the error without changing the loading indicator, unlike onPasswordCreationError.
    override fun onError(e: ViewError) {
        runWithView {
            showError(error = e)
        }
    }

    // Clears the loading indicator shown by onContinue before reporting the failure.
    override fun onPasswordCreationError(viewError: ViewError) {
        runWithView {
            showLoading(visible = false)
            showError(error = viewError)
        }
    }

}
