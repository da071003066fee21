/*
 * Presenter that passes an optional notification Bundle to the holder and then asks the attached
 * view to display notifications.
 */
package dk.torberel.app.presentation.ui.notificationhandler

import android.os.Bundle
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import push.notification.NotificationHolder

class NotificationHandlerPresenter(private val pendingNotificationsToShowManager : NotificationHolder) : BasePresenterImpl<NotificationHandlerView>(), NotificationHandlerPresenting
{
    override fun checkForNotificationData(notificationData : Bundle?)
    {
        pendingNotificationsToShowManager.load(notificationData)
        // Comes after load, so the display request follows loading of the new bundle.
        runWithView{ showNotifications() }

    }

}
