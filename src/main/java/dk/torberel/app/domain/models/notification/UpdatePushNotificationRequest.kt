/*
 * Pairs the push flag with a registration id in one request.
 */
package dk.torberel.app.domain.models.notification

data class UpdatePushNotificationRequest(
    var pushEnabled: Boolean,
    var registrationId: String
)
