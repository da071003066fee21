/*
 * Contract for removing one ekey, with the outcome reported as a SyncResult.
 */
package dk.torberel.app.domain.interactors.ekey

import dk.torberel.app.domain.interactors.SyncResult
import dk.torberel.app.domain.models.channel.ekey.BaseEkey

interface RemoveEkeyInteractor {
    suspend operator fun invoke(eKey: BaseEkey): SyncResult
}
