package dk.torberel.app.presentation.ui.login.components

import config.AccountProvider
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.login.UserSettings
import dk.torberel.app.presentation.base.MessageView

/** The carousel of the users saved on this device. */
interface UserCarouselView : MessageView {
    /** Opens the login of the chosen user's provider; null opens the login chooser. */
    fun onUserSelected(provider: AccountProvider?)
    fun showUsers(users: List<Pair<User, UserSettings>>)
    /** Shows or hides the operation status card. */
    fun setSignupCardVisible(show: Boolean)
    fun selectUser(user: User)
}
