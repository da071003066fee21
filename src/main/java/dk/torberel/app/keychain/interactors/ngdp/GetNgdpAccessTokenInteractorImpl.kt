/*
 * Exchanges the input's code and verifier for a token through DigstAccessTokenManager.fetch and
 * hands the result to output.onSuccess. A missing input and any exception from fetch both surface
 * through onError.
 */
package dk.torberel.app.keychain.interactors.ngdp

import delegates.propertyDelegate
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError

class GetNgdpAccessTokenInteractorImpl(
    executor: Executor,
    private val digstAccessTokenManager: DigstAccessTokenManager
) : BaseInteractor(executor),
    GetNgdpAccessTokenInteractor {

    override var input: GetNgdpAccessTokenInteractor.Input? = null
    override var output: GetNgdpAccessTokenInteractor.Output? by propertyDelegate()

    override suspend fun execute() {
        try {
            // The null check runs inside the try, so a missing input reports a fixed message
            // instead of returning silently.
            val input = this.input ?: run {
                output?.onError(ViewError(message = "no input"))
                return
            }
            val token = digstAccessTokenManager.fetch(
                input.code ?: "",
                input.codeVerifier
            )
            output?.onSuccess(token)
        } catch (e: Exception) {
            // Only Exception subclasses are caught here and converted with toViewError.
            output?.onError(e.toViewError())
        }
    }
}
