/*
 * Lists the three notification channels: SMS, email and push.
 */
package dk.torberel.app.domain.models.notification

enum class NotificationType {
    SMS,
    EMAIL,
    PUSH
}
