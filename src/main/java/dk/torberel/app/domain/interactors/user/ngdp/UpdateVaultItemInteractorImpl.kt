/*
 * Replaces an ekey in the manager's stored list. An updated Ekey's pin is set first; then a copy
 * of the list has the old entry removed, the new one appended, and is saved.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.domain.interactors.SyncResult
import dk.torberel.app.domain.managers.AuthException
import dk.torberel.app.domain.managers.EkeyManager
import dk.torberel.app.domain.models.channel.ekey.BaseEkey
import dk.torberel.app.domain.models.channel.ekey.Ekey

class UpdateVaultItemInteractorImpl(
    private val vaultManager: EkeyManager
) : UpdateVaultItemInteractor {

    override suspend fun invoke(oldEkey: BaseEkey, updatedEkey: BaseEkey): SyncResult {
        return try {
            if (updatedEkey is Ekey) {
                vaultManager.setPin(updatedEkey.pin)
            }

            ArrayList(vaultManager.getEkeyList()).apply {
                // Removal matches by equals; if oldEkey is absent, the updated ekey is still
                // appended.
                remove(oldEkey)
                add(updatedEkey)
                vaultManager.saveEkeyList(this)
            }.let { SyncResult.Success(it) }

        } catch (e: Exception) {
            // Auth failures give Idle rather than an error result.
            if (e is AuthException) SyncResult.Idle
            else SyncResult.UnknownError(e)
        }
    }
}
