/*
 * Declares a suspending fetch of vault items with an optional pin.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.domain.interactors.SyncResult

interface VaultItemsInteractor {

    /**
     * Fetch vault items.
     */
    suspend fun fetchVaultItems(pin: String? = null): SyncResult
}
