/*
 * Shows the notification list as the whole screen, handing it the injected presenter and
 * formatter; it is set as root without a back-stack entry.
 */
package dk.torberel.app.presentation.ui.notificationcenter.screens

import android.os.Bundle
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.presentation.ui.profile.components.notification.NotificationCenterContract
import notificationlist.NotificationsFragment

/** The notification center that the home screen's bell opens: the list of notifications. */
class NotificationCenterActivity : NotificationCenterHiltBase() {
    lateinit var presenter: NotificationCenterContract

    lateinit var formatter: Formatter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fields are set before the fragment is attached, so it has them by its first
        // lifecycle call.
        val list = NotificationsFragment().also { it.presenter = presenter; it.formatter = formatter }
        setRootFragment(android.R.id.content, list, addToBackStack = false)
    }
}
