/*
 * Runs after setInput and setOutput. execute reads the web token from the input's login state and
 * passes it to the auth client's transformKspToken. The returned token is written into that same
 * login state and reported through onAccessTokenResponse. A missing piece, or any throwable from
 * the exchange, is reported through onError instead.
 */
package dk.torberel.app.keychain.interactors.authentication

import app.presentation.common.toViewError
import dk.torberel.app.domain.managers.AuthService
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

/**
 * Trades the web token that a web sign-in left in the login state for the app's access token,
 * which the login state then holds.
 */
class SetLoginStateInteractorImpl(executor: Executor, private val authClient: AuthService) : BaseInteractor(executor), SetLoginStateInteractor {
    private var input: SetLoginStateInteractor.Input? = null
    private var output: SetLoginStateInteractor.Output? = null

    override fun setOutput(output: SetLoginStateInteractor.Output) {
        this.output = output
    }

    override fun setInput(input: SetLoginStateInteractor.Input) {
        this.input = input
    }

    override suspend fun execute() {
        val loginState = input?.loginState
        val webToken = loginState?.webToken
        // A null input, a null login state or a null web token each end here with a blank
        // ViewError.
        if (webToken == null) {
            output?.onError(ViewError())
            return
        }
        try {
            val token = authClient.transformKspToken(webToken)
            loginState.token = token
            output?.onAccessTokenResponse(token)
        } catch (t: Throwable) {
            output?.onError(t.toViewError())
        }
    }
}
