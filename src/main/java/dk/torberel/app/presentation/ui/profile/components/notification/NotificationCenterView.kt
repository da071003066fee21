/*
 * The screen side of the notification center: a loading toggle and the overview list, besides the
 * MessageView calls.
 */
package dk.torberel.app.presentation.ui.profile.components.notification

import dk.torberel.app.domain.models.notification.NotificationOverviewItem
import dk.torberel.app.presentation.base.MessageView

interface NotificationCenterView : MessageView
{
    fun setLoading(loading: Boolean)
    fun setData (data: List<NotificationOverviewItem>)
}
