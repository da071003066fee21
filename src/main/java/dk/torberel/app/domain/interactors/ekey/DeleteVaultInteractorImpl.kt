/*
 * Clears all ekeys through EkeyManager.clearEkeys and wraps the outcome. Any Throwable thrown
 * there, Errors included, becomes Result.failure instead of propagating.
 */
package dk.torberel.app.domain.interactors.ekey

import dk.torberel.app.domain.managers.EkeyManager

class DeleteVaultInteractorImpl(
    private val vaultManager: EkeyManager
) : DeleteVaultInteractor {

    override suspend operator fun invoke(): Result<Unit> {
        return try {
            vaultManager.clearEkeys()
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }


}
