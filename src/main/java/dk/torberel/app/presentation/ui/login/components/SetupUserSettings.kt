/*
 * Shows the login view with no user, UserSettings(0) and no accounts, the same as setupLoginUser
 * does for a null user.
 */
package dk.torberel.app.presentation.ui.login.components

import providers.AccountProvider
import dk.torberel.app.domain.models.login.UserSettings

suspend fun LoginComponentView.setupUserSettings(provider:AccountProvider){
    showUser(provider, null, UserSettings(0), arrayListOf())
}
