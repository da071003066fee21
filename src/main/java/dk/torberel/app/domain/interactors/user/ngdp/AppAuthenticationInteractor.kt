/*
 * Contract for authenticating the app from a deeplink string, returning success or failure.
 */
package dk.torberel.app.domain.interactors.user.ngdp

interface AppAuthenticationInteractor {
    suspend fun authenticate(deeplink: String): Result<Unit>
}
