/*
 * Adds one ekey to the vault through the manager and turns the outcome into a sync result: success
 * with an empty list, or an error.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.domain.interactors.SyncResult
import dk.torberel.app.domain.managers.AuthException
import dk.torberel.app.domain.managers.EkeyManager
import dk.torberel.app.domain.models.channel.ekey.BaseEkey

class AddVaultItemInteractorImpl(private val vaultManager: EkeyManager) : VaultItemInteractor {

    override suspend operator fun invoke(ekey: BaseEkey) : SyncResult {
        try {
            vaultManager.addEkey(ekey)
            return SyncResult.Success(listOf())
        } catch (e: Exception) {
            // Auth failures give Idle rather than an error result.
            if (e is AuthException) {
                return SyncResult.Idle
            } else {
                return SyncResult.UnknownError(e)
            }
        }
    }

}
