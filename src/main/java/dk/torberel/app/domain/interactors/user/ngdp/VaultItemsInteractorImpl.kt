/*
 * Fetches the vault item list from the ekey manager and wraps it in a sync result.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.domain.interactors.SyncResult
import dk.torberel.app.domain.managers.AuthException
import dk.torberel.app.domain.managers.EkeyManager

class VaultItemsInteractorImpl(
    private val vaultManager: EkeyManager
) : VaultItemsInteractor {
    override suspend fun fetchVaultItems(pin: String?): SyncResult {
        return try {
            SyncResult.Success(vaultManager.getEkeyList(pin))
        } catch (ex: Exception) {
            // Authentication failures map to Idle instead of an error, and every other exception
            // becomes an UnknownError carrying it.
            when (ex) {
                is AuthException -> SyncResult.Idle
                else -> SyncResult.UnknownError(ex)
            }
        }
    }
}
