package dk.torberel.app.presentation.ui.notificationhandler

/** The screen a tapped push opens: it hands the push on and then shows the app. */
interface NotificationHandlerView {
    fun showNotifications()
}
