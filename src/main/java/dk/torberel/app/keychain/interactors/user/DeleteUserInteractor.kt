/*
 * Defines an interactor contract for deleting one user: callers supply the user as input and
 * receive either the deleted user or a view error.
 */
package dk.torberel.app.keychain.interactors.user

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.User
import dk.taltaren.arch.domain.interactor.Interactor

interface DeleteUserInteractor: Interactor
{
    fun setInput(input: Input)
    fun setOutput(output: Output)

    data class Input(val user: User) 
    
    interface Output
    {
        fun onUserDeleted(user: User)
        fun onError(error: ViewError)
    }
}
