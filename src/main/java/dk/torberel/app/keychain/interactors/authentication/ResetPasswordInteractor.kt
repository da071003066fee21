/*
 * Declares the password-reset contract: callers set an email-bearing input and an output listener,
 * which hears success or a view error.
 */
package dk.torberel.app.keychain.interactors.authentication

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface ResetPasswordInteractor: Interactor {
    data class Input(val email: String)
    interface Output{
        fun onSuccess()
        fun onError(error: ViewError)
    }

    var output: Output?
    var input: Input?
}
