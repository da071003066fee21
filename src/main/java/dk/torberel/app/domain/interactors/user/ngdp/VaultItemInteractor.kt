/*
 * Contract for an operation on a single ekey that reports a SyncResult.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.domain.interactors.SyncResult
import dk.torberel.app.domain.models.channel.ekey.BaseEkey

interface VaultItemInteractor {
    suspend operator fun invoke(ekey: BaseEkey): SyncResult
}
