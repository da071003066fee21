/*
 * Message notification whose overridden userId and expireAt feed the NotificationData base.
 */
package dk.torberel.app.domain.models.notification

data class MessageNotification(
    var message: MessageData,
    override val userId: Int,
    override val expireAt: String?
) : NotificationData(userId, expireAt)
