/*
 * Declares the presenter contract for changing the mobile-access password, which receives the
 * Cipher once crypto is ready.
 */
package dk.torberel.app.presentation.ui.login.components.mobileaccess

import dk.taltaren.arch.presentation.base.BaseView
import javax.crypto.Cipher

interface ChangeMobileAccessPasswordPresenter : BaseView<ChangeMobileAccessPasswordView> {
    fun onContinue()
    fun onCancel()
    fun onCryptoReady(cipher: Cipher)
    fun onPasswordChanged(password: String)
    /**
     * Defaults forward to onPasswordChanged and setup, so implementers override only those.
     */
    fun typePassword(password: String) = onPasswordChanged(password)
    fun setup()
    fun start() = setup()
    fun continueWithPassword()
    fun encryptUserLoginInfo(cipher: Cipher)
}
