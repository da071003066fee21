/*
 * Sends the RSA key check's login info to proceedWithLogin, the same call the login success path
 * makes.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.login.LoginInfo

internal fun LoginComponentView.rsaKeyCheckLoginInfoCoroutine(loginInfo: LoginInfo) = proceedWithLogin(loginInfo)
