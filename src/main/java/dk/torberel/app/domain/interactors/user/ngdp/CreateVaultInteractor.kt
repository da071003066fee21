/*
 * Contract for creating a vault guarded by a PIN, returning success or failure.
 */
package dk.torberel.app.domain.interactors.user.ngdp

interface CreateVaultInteractor {
    suspend fun createVault(pin: String): Result<Unit>
}
