/*
 * Declares a user-fetching interactor whose results reach the caller through a registered Output
 * callback instead of a return value.
 */
package dk.torberel.app.keychain.interactors.user

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.User
import dk.taltaren.arch.domain.interactor.Interactor

interface GetUsersInteractor : Interactor
{
    fun setOutput(output: Output)
    interface Output
    {
        fun onSuccess(users: List<User>)
        fun onError(error: ViewError)
    }
}
