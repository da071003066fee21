/*
 * Sends a mobile access password to the Api for verification and reports the outcome through
 * Output. Input must be set before execute runs; a missing input, a non-successful response and
 * any thrown error all end in onVerifyPasswordFail.
 */
package dk.torberel.app.keychain.interactors.mobileacces

import delegates.PropertyDelegates
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError

class VerifyMobileAccessPasswordInteractor(executor: Executor, private val api: Api) : BaseInteractor(executor) {
    data class Input(val password: String)

    interface Output {
        fun onSuccess()
        fun onError(error: ViewError)
        /**
         * By default the verify callbacks forward to onSuccess and onError, so an implementer only
         * needs those two.
         */
        fun onVerifyPasswordSuccess() = onSuccess()
        fun onVerifyPasswordFail(error: ViewError) = onError(error)
    }

    var output: Output? by PropertyDelegates.create()
    var input: Input? = null

    override suspend fun execute() {
        if (input == null) {
            output?.onVerifyPasswordFail(RuntimeException("no args").toViewError())
            return
        }

        try {
            val result = api.verifyMobileAccessPassword(input!!.password)
            // Only the response status is checked; the body is ignored.
            if (result.isSuccessful)
                output?.onVerifyPasswordSuccess()
            else
                output?.onVerifyPasswordFail(RuntimeException("").toViewError())
        } catch (e: Throwable) {
            // Any throwable is reported with the translated invalid-credentials message rather
            // than its own details.
            output?.onVerifyPasswordFail(ViewError(
                    title = Translation.error.errorTitle,
                    message = Translation.logoncredentials.invalidCredentialsMessage
            ))
        }
    }
}
