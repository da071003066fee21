/*
 * Passes the LoginInfo from the RSA key presence step to showLoginInfo.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.login.LoginInfo

suspend fun LoginComponentView.rsaKeyPresenceLoginInfo(loginInfo: LoginInfo){
    showLoginInfo(loginInfo)
}
