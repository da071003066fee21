/*
 * Sends the input password to the API's reset call and echoes the password back to the output on
 * success, or reports an error otherwise.
 */
package dk.torberel.app.keychain.interactors.mobileacces

import app.presentation.common.toViewError
import delegates.weak
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class ChangeMobileAccessPasswordInteractorImpl(executor: Executor,
                                               val api: Api):
        BaseInteractor(executor),
        ChangeMobileAccessPasswordInteractor
{
    override var input: ChangeMobileAccessPasswordInteractor.Input? = null
    override var output by weak<ChangeMobileAccessPasswordInteractor.Output>()
    override suspend fun execute() {
        // Null input ends the call without invoking any callback.
        val password = input?.password ?: return
        try {
            val response = api.resetMobileAccessPassword(password)

            if (response.isSuccessful) {
                output?.onPasswordChanged(password)
            } else {
                // A non-successful response carries no details here, so a default ViewError is
                // reported.
                output?.onError(ViewError())
            }
        } catch (t: Exception) {
            // Only Exception is caught, so Errors thrown by the call propagate instead of reaching
            // onError.
            output?.onError(t.toViewError())
        }
    }
}
