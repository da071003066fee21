/*
 * Creates a vault by storing the PIN and then saving a one-item ekey list built from the PIN and a
 * translated name and subtitle. An exception from any step becomes a failed Result.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import resources.ResourceIds
import android.content.Context
import dk.torberel.app.domain.managers.EkeyManager
import dk.torberel.app.domain.models.channel.ekey.Ekey
import dk.taltaren.nstack.kotlin.NStack

class CreateVaultInteractorImpl(
    private val context: Context,
    private val vaultManager: EkeyManager
) : CreateVaultInteractor {
    override suspend fun createVault(pin: String): Result<Unit> = kotlin.runCatching {
        // Runs before the list is saved, so if setting the PIN throws, no list is written.
        vaultManager.setPin(pin)
        // A missing translation falls back to an empty string.
        val vaultName = NStack.getTranslation(ResourceIds.VAULT_NAME_KEY, context) ?: ""
        val vaultSubtitle = NStack.getTranslation(ResourceIds.VAULT_SUBTITLE_KEY, context) ?: ""
        vaultManager.saveEkeyList(listOf(Ekey(pin, vaultName, vaultSubtitle)))
    }
}
