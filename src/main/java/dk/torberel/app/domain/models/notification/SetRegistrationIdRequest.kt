/*
 * Carries a registration id as the body of a request.
 */
package dk.torberel.app.domain.models.notification

data class SetRegistrationIdRequest(
    var registrationId: String
)
