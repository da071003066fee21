/*
 * Defines the presenter contract for enabling mobile access. The fragment feeds it CPR, password
 * and repeated password through the type methods, continue clicks, and the authenticated Cipher
 * through onCryptoReady.
 */
package dk.torberel.app.presentation.ui.login.components.mobileaccess

import dk.taltaren.arch.presentation.base.BaseView
import javax.crypto.Cipher

interface EnableMobileAccessPresenter : BaseView<EnableMobileAccessView> {
    fun onContinue()
    fun onCryptoReady(cipher: Cipher)
    fun typeCpr(cpr: String)
    fun typePassword(password: String)
    fun typeRepeatPassword(repeatPassword: String)
    fun onCprChanged(cpr: String)
    fun onPasswordChanged(password: String)
    fun onRepeatPasswordChanged(repeatPassword: String)
}
