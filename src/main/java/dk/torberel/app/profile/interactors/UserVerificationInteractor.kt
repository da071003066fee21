package dk.torberel.app.profile.interactors

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.User
import dk.taltaren.arch.domain.interactor.Interactor

/**
 * Loads the signed-in user's profile, with its verification state, from the backend or from the
 * app state.
 */
interface UserVerificationInteractor : Interactor
{
    /** fetchFromApi: ask the backend even when the app state already holds the user. */
    data class UserVerificationInput(val fetchFromApi: Boolean)

    interface UserVerificationListener
    {
        fun onGetUser(user: User)
        fun onGetUserError(error: ViewError) {}
    }

    fun setListener(listener: UserVerificationListener)
    fun verify(input: UserVerificationInput)
}
