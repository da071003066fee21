/*
 * View contract bound to LoginComponentPresenterContract through BaseView, with one action that
 * confirms a fingerprint login from LoginInfo and a Cipher.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.login.LoginInfo
import dk.taltaren.arch.presentation.base.BaseView

import javax.crypto.Cipher

interface LoginComponentViewContract : BaseView<LoginComponentPresenterContract> {

    // region ACTIONS

    fun confirmFingerprintLogin(loginInfo: LoginInfo, cipher: Cipher)
    // endregion
}
