/*
 * Declares the contract for creating a user from a User and a password; results come back through
 * the Output callbacks, not a return value.
 */
package dk.torberel.app.keychain.interactors.user

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.User
import dk.taltaren.arch.domain.interactor.Interactor

interface CreateUserInteractor : Interactor
{
    fun setOutput(output: Output)
    fun setInput(input: Input)

    data class Input (
            val user: User,
            val password: String
    )

    interface Output
    {
        fun onUserCreated(user: User)
        fun onError(error: ViewError)
    }
}
