/*
 * Sends a yes or no consent for one subscription, wrapped in SetConsentRequest, and returns a
 * Result of Unit.
 */
package dk.torberel.app.domain.interactors.consents

import dk.torberel.app.domain.models.consent.SetConsentRequest
import dk.torberel.app.network.Api

/**
 * Use case for setting consent subscriptions
 *
 * @property api network api
 */
class SetConsentSubscriptionUseCase(
    private val api: Api
) {
    suspend operator fun invoke(subscriptionId: String, consent: Boolean) : Result<Unit> {
        try{
            val response = api.setSubscriptionConsent(subscriptionId, SetConsentRequest(consent))
            if(response.isSuccessful){
                return Result.success(Unit)
            }
            // The failure uses the response's status message instead of a fixed string; an
            // Exception thrown by the call is also returned as a failure.
            return Result.failure(Exception(response.message()))
        }catch (e: Exception){
            return Result.failure(e)
        }
    }
}
