/*
 * Removes one ekey through EkeyManager.removeEkey and maps the outcome onto SyncResult.
 */
package dk.torberel.app.domain.interactors.ekey

import dk.torberel.app.domain.interactors.SyncResult
import dk.torberel.app.domain.managers.AuthException
import dk.torberel.app.domain.managers.EkeyManager
import dk.torberel.app.domain.models.channel.ekey.BaseEkey

class RemoveEkeyInteractorImpl(private val vaultManager: EkeyManager) : RemoveEkeyInteractor {

    override suspend operator fun invoke(eKey: BaseEkey): SyncResult {
        try {
            vaultManager.removeEkey(eKey)
            // Success carries an empty list because removeEkey returns nothing to pass on.
            return SyncResult.Success(listOf())
        }
        catch(ex:Exception){
            // An AuthException is reported as Idle rather than as an error. Any other Exception
            // becomes UnknownError, and Throwables that are not Exceptions are not caught.
            when{
                ex is AuthException -> return SyncResult.Idle
                else -> return SyncResult.UnknownError(ex)
            }
        }
    }
}
