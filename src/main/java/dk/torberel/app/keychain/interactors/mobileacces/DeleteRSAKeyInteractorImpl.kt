/*
 * Resets the keys through the device activation manager and reports success or any thrown error to
 * the output. It takes no input, so each run does the same work.
 */
package dk.torberel.app.keychain.interactors.mobileacces

import app.presentation.common.toViewError
import delegates.weak
import dk.torberel.app.domain.managers.DeviceActivationManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class DeleteRSAKeyInteractorImpl(executor: Executor,
                                 private val cryptoManager: DeviceActivationManager):
        BaseInteractor(executor), DeleteRSAKeyInteractor
{
    override var output by weak<DeleteRSAKeyInteractor.Output>()

    override suspend fun execute() {
        try {
            cryptoManager.resetKeys()
            // Reached only if resetKeys returns without throwing.
            output?.onSuccess()
        } catch (t: Throwable) {
            output?.onError(t.toViewError())
        }
    }
}
