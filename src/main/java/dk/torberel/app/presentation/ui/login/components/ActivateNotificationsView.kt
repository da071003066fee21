package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.presentation.base.MessageView

/** The screen that asks for push notifications after sign-in or from the settings. */
interface ActivateNotificationsView : MessageView {
    fun showPushNotificationError(goToMainWhenDone: Boolean)
    fun setLoading(isLoading: Boolean)
    fun openMainScreen()
    fun closeScreen()
}
