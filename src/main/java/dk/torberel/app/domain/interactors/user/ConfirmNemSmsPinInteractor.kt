/*
 * Confirms a PIN for a contact's subscription and returns the outcome as a Result. A successful
 * response gives success with Unit, and any other response gives a failure holding an
 * IllegalArgumentException. A thrown Exception is returned as the failure instead of propagating.
 */
package dk.torberel.app.domain.interactors.user

import app.contacts.ConfirmNemSmsRequest
import dk.torberel.app.network.ngdp.apis.ContactServiceApi

class ConfirmNemSmsPinInteractor(private val contactServiceApi: ContactServiceApi) {
    suspend operator fun invoke(contactId: String, subscriptionId : String,pin: String): Result<Any> {
        return try {
            val response = contactServiceApi.confirmNemSmsRegistration(
                contactId,
                subscriptionId,
                ConfirmNemSmsRequest(pin, false))
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(IllegalArgumentException("Failed to confirm pin"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
