/*
 * Renders the login user, looking up that user's settings in the presenter by id and showing
 * accounts only for verified users.
 */
package dk.torberel.app.presentation.ui.login.components

import providers.AccountProvider
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.login.UserSettings

suspend fun LoginComponentView.setupLoginUser(user: User?, presenter : LoginComponentPresenter, lp : AccountProvider){
    user?.let {
        val settings = presenter.settingsById[user.id]

        // unverified users are shown without any accounts
        if(!user.verified) {
            showUser(lp, it, settings, arrayListOf())
        }
        else{

            // Verified users are shown with the presenter's accounts list.
            showUser(lp, it, settings, presenter.accounts)
        }

    } ?: showUser(lp, null, UserSettings(0), arrayListOf())
}
