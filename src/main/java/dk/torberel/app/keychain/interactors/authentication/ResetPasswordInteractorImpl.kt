/*
 * Asks the API to reset the password for the input email under the configured brand, then reports
 * the outcome to the output listener. Input must be set before execute runs. Without it, execute
 * returns at once and the output hears nothing. Unsuccessful responses and thrown errors both
 * reach onError as view errors.
 */
package dk.torberel.app.keychain.interactors.authentication

import config.AppConfig
import delegates.outputDelegate
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError
import logging.Logger
import app.metadata.genericError

class ResetPasswordInteractorImpl(
    executor: Executor,
    val api: Api,
    val appConfig: AppConfig
) : BaseInteractor(executor), ResetPasswordInteractor {

    override var output: ResetPasswordInteractor.Output? by outputDelegate()

    override var input: ResetPasswordInteractor.Input? = null

    override suspend fun execute() {
        val localInput = input ?: return // Early return if input is null
        try {
            val response = api.resetPassword(appConfig.brand.id, localInput.email)
            if (response.isSuccessful) {
                Logger.info("Successfully Reset password")
                // Output is nullable, so with no listener the outcome is only logged.
                output?.onSuccess()
            } else output?.onError(response.genericError())
        } catch (e: Throwable) {
            // Throwable is caught here, so any failure goes to onError rather than propagating out
            // of execute.
            Logger.error("Reset password fail: $e")
            output?.onError(e.toViewError())
        }
    }
}
