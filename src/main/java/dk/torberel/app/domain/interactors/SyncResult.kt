/*
 * Result of an ekey sync: Idle with no data, Success with the synced items, or UnknownError
 * holding the exception.
 */
package dk.torberel.app.domain.interactors

import dk.torberel.app.domain.models.channel.ekey.BaseEkey

sealed class SyncResult {
    object Idle: SyncResult()
    data class Success(val items: List<BaseEkey>): SyncResult()
    data class UnknownError(val e: Exception): SyncResult()
}
