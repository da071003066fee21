/*
 * Deletes the keys for the input user through the device activation manager, then calls onSuccess;
 * any thrown error goes to onError.
 */
package dk.torberel.app.keychain.interactors.mobileacces

import app.presentation.common.toViewError
import delegates.weak
import dk.torberel.app.domain.managers.DeviceActivationManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class DeleteRSAKeyForUserInteractorImpl(executor: Executor,
                                        private val cryptoManager: DeviceActivationManager):
        BaseInteractor(executor), DeleteRSAKeyForUserInteractor
{
    override var input: DeleteRSAKeyForUserInteractor.Input? = null
    // Not declared by the interface, so callers must hold this concrete type to receive results.
    var output by weak<DeleteRSAKeyForUserInteractor.Output>()
    override suspend fun execute() {
        try {
            // Null input skips key deletion and both callbacks.
            input?.let {
                cryptoManager.deleteKeys(it.userId)
                output?.onSuccess()
            }
        } catch (t: Throwable) {
            output?.onError(t.toViewError())
        }
    }
}
