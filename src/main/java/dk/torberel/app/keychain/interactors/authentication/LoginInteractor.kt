/*
 * Declares a login interactor whose Input carries an optional login state and bearer token, and
 * whose Output separates success, login errors, cancellation and validation errors.
 */
package dk.torberel.app.keychain.interactors.authentication

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.LoginState
import dk.taltaren.arch.domain.interactor.Interactor

interface LoginInteractor : Interactor {
    var input: Input?
    var output: Output?

    data class Input(val loginState: LoginState? = null, val bearerToken: String? = null)

    interface Output {
        fun onSuccess()
        fun onLoginError(error: ViewError)
        fun onCancelled()
        fun onValidationError(error: ViewError)
    }
}
