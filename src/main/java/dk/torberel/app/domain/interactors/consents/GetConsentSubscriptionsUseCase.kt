/*
 * Loads every consent subscription as a Result, failing with "no data" on a null body and with a
 * separate message on an unsuccessful response.
 */
package dk.torberel.app.domain.interactors.consents

import dk.torberel.app.domain.models.consent.ConsentSubscription
import dk.torberel.app.network.Api

/**
 * Use case for getting consent subscriptions
 *
 * @property api network api
 */
class GetConsentSubscriptionsUseCase(
    private val api: Api
) {
    suspend operator fun invoke() : Result<List<ConsentSubscription>> {
        // There is no try here, so an exception from this call reaches the caller rather than
        // becoming a failure.
        val response = api.getConsentSubscriptions()
        if(response.isSuccessful){
            response.body()?.let {
                return Result.success(it)
            } ?: return Result.failure(Throwable("no data"))
        }
        return Result.failure(Throwable("Failed to load subscriptions"))
    }
}
