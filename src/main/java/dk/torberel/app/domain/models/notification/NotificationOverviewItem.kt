/*
 * Notification summary; only channel lacks a default, and expire and received use java.util.Date.
 */
package dk.torberel.app.domain.models.notification

import java.util.Date

data class NotificationOverviewItem(
    var id: String = "",
    var action: String = "",
    var title: String = "",
    var body: String = "",
    var image: NotificationChannelImageItem? = null,
    var channel: NotificationChannelOverviewItem,
    var expire: Date? = null,
    var received: Date? = null
)
