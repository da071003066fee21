/*
 * Contract taking a user id as input and reporting either a password string or a ViewError to its
 * listener.
 */
package dk.torberel.app.keychain.interactors.mobileacces

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface UserMobileAccessInteractor: Interactor
{
    data class Input(val userId: String)
    var input: Input?

    interface UserMobileAccessListener
    {
        fun onSuccess(password: String)
        fun onError(error: ViewError)
    }
    var output: UserMobileAccessListener?
}
