/*
 * Asks the Api to resend the verification code and wraps the outcome in a Result instead of
 * throwing.
 */
package dk.torberel.app.profile.interactors

import dk.torberel.app.network.Api

class ResendIdentityEmailVerificationInteractor(private val api: Api) {

    suspend fun invoke(): Result<Unit> {
        return try {
            val res = api.resendVerificationCode()
            if (res.isSuccessful) {
                Result.success(Unit)
            } else {
                // Non-successful responses become a failure with a fixed message.
                Result.failure(Throwable("couldn't resend code"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
