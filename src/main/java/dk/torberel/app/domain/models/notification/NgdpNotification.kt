/*
 * Notification naming a message and mailbox; expireAt defaults to null when omitted.
 */
package dk.torberel.app.domain.models.notification

data class NgdpNotification(
    override val userId: Int,
    var messageId: String,
    var mailboxId: String,
    override val expireAt: String? = null
) : NotificationData(userId, expireAt)
