/*
 * Hands the login info to proceedWithLogin without changing the loading state.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.login.LoginInfo

internal fun LoginComponentView.loginSuccessCoroutine(loginInfo:LoginInfo) {
    proceedWithLogin(loginInfo)
}
