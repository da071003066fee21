/*
 * On success, hands the LoginInfo to finishLogin and leaves the loading indicator alone.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.login.LoginInfo

internal fun LoginComponentView.loginSuccess(loginInfo: LoginInfo) {
        finishLogin(loginInfo)
    }
