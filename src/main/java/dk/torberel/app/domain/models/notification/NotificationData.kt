/*
 * Sealed base whose shown subclasses each override both open properties.
 */
package dk.torberel.app.domain.models.notification

sealed class NotificationData (
    open val userId: Int,
    open val expireAt: String?
)
