/*
 * Sets up the user on the view from the account provider, user and settings, passing a new empty
 * ArrayList as the fourth argument.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.login.UserSettings
import provider.AccountProvider

fun LoginComponentView.setup(provider: AccountProvider, user: User, settings: UserSettings)
{
    setupUser(provider, user, settings, ArrayList())
}
