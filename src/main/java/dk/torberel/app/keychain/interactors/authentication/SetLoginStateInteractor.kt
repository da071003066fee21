/*
 * Declares an interactor that takes a login state as input and reports back an access token
 * string, a token response or a view error.
 */
package dk.torberel.app.keychain.interactors.authentication

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.AccessToken
import dk.torberel.app.domain.models.login.LoginState
import dk.taltaren.arch.domain.interactor.Interactor

interface SetLoginStateInteractor: Interactor
{
    fun setOutput(output: Output)
    fun setInput(input: Input)

    interface Output
    {
        fun onAccessToken(access_token: String)
        fun onAccessTokenResponse(response: AccessToken)
        fun onError(error: ViewError)
    }

    data class Input(val loginState: LoginState)
}
