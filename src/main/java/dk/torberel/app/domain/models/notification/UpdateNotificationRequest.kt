/*
 * Carries the email and SMS flags to update; push has its own request.
 */
package dk.torberel.app.domain.models.notification

data class UpdateNotificationRequest(
    var email: Boolean,
    var sms: Boolean
)
