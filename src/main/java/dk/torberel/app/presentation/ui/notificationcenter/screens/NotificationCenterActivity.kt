package dk.torberel.app.presentation.ui.notificationcenter.screens

import android.os.Bundle
import notificationlist.NotificationsFragment

/** The notification center that the home screen's bell opens: the list of notifications. */
class NotificationCenterActivity : NotificationCenterHiltBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) setRootFragment(android.R.id.content, NotificationsFragment(), addToBackStack = false)
    }
}
