/*
 * Checks whether the activation manager holds an activation for the input user id and reports the
 * Boolean to the weakly held output. A thrown error is converted to a ViewError and reported
 * instead.
 */
package dk.torberel.app.keychain.interactors.authentication

import delegates.weakRef
import dk.torberel.app.domain.managers.DeviceActivationManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError

class CheckRSAKeyPresenceInteractorImpl(
    executor: Executor,
    private val cryptoManager: DeviceActivationManager
) :
    BaseInteractor(executor),
    CheckRSAKeyPresenceInteractor {

    override var output by weakRef<CheckRSAKeyPresenceInteractor.Output>()
    override var input: CheckRSAKeyPresenceInteractor.Input? = null

    override suspend fun execute() {
        try {
            // With no input or user id set, the result is false and no lookup happens.
            val exists = input?.userId?.let { cryptoManager.hasActivation(it) } ?: false
            output?.onKeyPresenceResult(exists)
        } catch (t: Throwable) {
            output?.showError(t.toViewError())
        }
    }
}
