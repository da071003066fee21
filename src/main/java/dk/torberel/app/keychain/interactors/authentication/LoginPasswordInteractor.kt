package dk.torberel.app.keychain.interactors.authentication

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.AccessToken
import dk.torberel.app.domain.models.login.LoginState
import dk.taltaren.arch.domain.interactor.Interactor

/** Signs in with the login state's user name and password; uri is the bearer token sent along, if any. */
interface LoginPasswordInteractor : Interactor {
    data class Input(val loginState: LoginState?, val uri: String? = null)

    interface Output {
        fun onSuccess(token: AccessToken)
        fun onError(error: ViewError)
    }

    var input: Input?
    var output: Output?
}
