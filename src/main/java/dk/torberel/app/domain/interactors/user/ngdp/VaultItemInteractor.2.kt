/*
 * Contract for a single operation that takes an ekey and returns a sync result, and can be called
 * like a function.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.domain.interactors.SyncResult
import dk.torberel.app.domain.models.channel.ekey.BaseEkey

interface VaultItemInteractor {
    suspend operator fun invoke(ekey : BaseEkey) : SyncResult
}
