/*
 * Channel-bound notification that forwards userId and expireAt to the sealed NotificationData
 * base.
 */
package dk.torberel.app.domain.models.notification

data class ChannelNotification (
    var channel: ChannelData,
    override val userId: Int,
    val notificationId: String,
    override val expireAt: String?
) : NotificationData(userId, expireAt)
