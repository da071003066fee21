/*
 * Image entry with optional text and url; either may be null.
 */
package dk.torberel.app.domain.models.notification

data class NotificationChannelImageItem(
    var text: String?,
    var url: String?
)
