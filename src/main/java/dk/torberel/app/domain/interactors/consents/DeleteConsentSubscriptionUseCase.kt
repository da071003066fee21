package dk.torberel.app.domain.interactors.consents

import dk.torberel.app.network.Api

/**
 * Use case for deleting consent subscriptions
 *
 * @param api network api
 */
class DeleteConsentSubscriptionUseCase(
    private val api: Api
){
    /**
     * Delete subscription
     *
     * @param id subscription ID
     *
     * @return Result<Unit>
     */
    suspend operator fun invoke(id: String) : Result<Unit> {
        // Exceptions from the call are returned as failure instead of thrown.
        return try{
            val response = api.deleteConsentSubscription(id)
            if(response.isSuccessful) {
                Result.success(Unit)
            }else{
                // A non-success response becomes a failure with a fixed message, so the status
                // code is lost.
                Result.failure(Throwable("failed to delete subscription"))
            }
        }catch (e: Exception){
            Result.failure(e)
        }
    }
}
