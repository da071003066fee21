/*
 * Fetches one consent subscription by id and wraps the outcome in a Result.
 */
package dk.torberel.app.domain.interactors.consents

import dk.torberel.app.domain.models.consent.ConsentSubscription
import dk.torberel.app.network.Api

/**
 * Use case for getting consent subscriptions details
 *
 * @property api network api
 */
class GetConsentSubscriptionUseCase(
    private val api: Api
){
    suspend operator fun invoke(id: String)  : Result<ConsentSubscription>{
        try{
            val response = api.getConsentSubscription(id)
            if(!response.isSuccessful){
                return Result.failure(Exception("Failed to get consent subscription"))
            }
            // A successful response with a null body still fails, with its own message, so callers
            // can tell it apart from an unsuccessful response; thrown exceptions also become
            // failures.
            response.body()?.let {
                return Result.success(it)
            } ?: return Result.failure(Exception("Error parsing the response"))
        }catch (e: Exception){
            return Result.failure(e)
        }
    }
}
