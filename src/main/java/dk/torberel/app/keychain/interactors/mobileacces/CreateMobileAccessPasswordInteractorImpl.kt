/*
 * Sends the input password to the API's enable call. Success goes to the output, and so does an
 * error for either a failed response or a thrown exception.
 */
package dk.torberel.app.keychain.interactors.mobileacces

import app.presentation.common.toViewError
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class CreateMobileAccessPasswordInteractorImpl(executor: Executor,
                                               private val api: Api):
        BaseInteractor(executor),
        CreateMobileAccessPasswordInteractor
{
    override var input: CreateMobileAccessPasswordInteractor.Input? = null
    // Held strongly, since setOutput's wrapper has no other reference.
    override var output: CreateMobileAccessPasswordInteractor.Output? = null
    override suspend fun execute() {
        // Without input nothing is sent and no callback runs.
        val password = input?.password ?: return
        try {
            val response = api.enableMobileAccess(password)

            if (response.isSuccessful) {
                output?.onSuccess()
            } else {
                // A failed response yields a default ViewError with no detail from the server.
                output?.onError(ViewError())
            }
        } catch (t: Exception) {
            // Catching Exception leaves Errors uncaught.
            output?.onError(t.toViewError())
        }
    }
}
