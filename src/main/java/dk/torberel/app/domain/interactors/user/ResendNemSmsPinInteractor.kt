/*
 * Asks the contact service to resend the SMS pin for one contact and subscription. It sends a
 * confirm request built from null and true, and wraps the outcome in a Result.
 */
package dk.torberel.app.domain.interactors.user

import app.contacts.ConfirmNemSmsRequest
import dk.torberel.app.network.ngdp.apis.ContactServiceApi

class ResendNemSmsPinInteractor(
    private val contactServiceApi: ContactServiceApi
) {
    suspend operator fun invoke(contactId: String, subscriptionId: String): Result<Any> {
        return try {
            val response = contactServiceApi.confirmNemSmsRegistration(
                contactId,
                subscriptionId,
                ConfirmNemSmsRequest(null, true)
            )
            // A non-successful response is thrown here so it reaches the same catch as network
            // errors. Success carries Unit, not the response body.
            if (response.isSuccessful)
                Result.success(Unit)
            else
                throw IllegalArgumentException("Failed to confirm pin")
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
