/*
 * Contract for replacing one stored ekey with an updated one, reporting a SyncResult.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.domain.interactors.SyncResult
import dk.torberel.app.domain.models.channel.ekey.BaseEkey

interface UpdateVaultItemInteractor {
    suspend operator fun invoke(oldEkey: BaseEkey, updatedEkey: BaseEkey): SyncResult
}
