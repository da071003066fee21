package dk.torberel.app.presentation.ui.notificationhandler

import android.os.Bundle

/**
 * Opened by a tapped push, whose data the service put in the extras: the presenter keeps the push
 * for the home screen to open, then the app is shown as its launcher icon shows it.
 */
class NotificationHandlerActivity : NotificationHandlerHiltBase(), NotificationHandlerView {

    lateinit var presenter: NotificationHandlerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onViewCreated(this)
        presenter.checkForNotificationData(intent.extras)
    }

    override fun showNotifications() {
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }
}
