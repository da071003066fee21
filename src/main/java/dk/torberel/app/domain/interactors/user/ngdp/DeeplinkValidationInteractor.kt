/*
 * Contract for checking that a deeplink string is well formed, returning a Result.
 */
package dk.torberel.app.domain.interactors.user.ngdp

interface DeeplinkValidationInteractor {
    suspend fun validateDeeplink(deeplink: String): Result<Unit>
}
