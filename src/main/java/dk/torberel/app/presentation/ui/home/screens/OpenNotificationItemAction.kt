/*
 * Builds a notification overview item from the held notification data and asks the view to show
 * it.
 */
package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.notification.ChannelNotification
import dk.torberel.app.domain.models.notification.NotificationChannelOverviewItem
import dk.torberel.app.domain.models.notification.NotificationData
import dk.torberel.app.domain.models.notification.NotificationOverviewItem

class OpenNotificationItemAction(private val data: NotificationData) {
    operator fun invoke(view: HomeView) {

        view.showNotificationOverview(
            NotificationOverviewItem(
                id = (data as ChannelNotification).notificationId,
                channel = NotificationChannelOverviewItem(data.channel.id, data.channel.reference ?: "")
            )
        )
    }
}
