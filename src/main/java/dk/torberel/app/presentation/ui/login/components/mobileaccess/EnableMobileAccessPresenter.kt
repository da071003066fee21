package dk.torberel.app.presentation.ui.login.components.mobileaccess

import dk.taltaren.arch.presentation.base.BaseView as a_2
import javax.crypto.Cipher

interface EnableMobileAccessPresenter : a_2<EnableMobileAccessView> {
    fun onContinue()
    /**
     * Receives the cipher from a successful biometric authentication in
     * EnableMobileAccessFragment.
     */
    fun onCryptoReady(cipher: Cipher)
    fun typeCpr(cpr: String)
    fun typePassword(password: String)
    fun typeRepeatPassword(repeatPassword: String)
    fun onCprChanged(cpr: String)
    fun onPasswordChanged(password: String)
    fun onRepeatPasswordChanged(repeatPassword: String)
}
