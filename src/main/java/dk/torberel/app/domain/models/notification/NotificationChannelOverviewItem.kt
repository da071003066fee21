/*
 * Channel summary; unlike ChannelData, reference is non-null and has a default.
 */
package dk.torberel.app.domain.models.notification

data class NotificationChannelOverviewItem(
    var id: Int,
    var reference: String = ""
)
