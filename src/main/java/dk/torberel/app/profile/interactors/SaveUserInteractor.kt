/*
 * Contract for saving a user: set input and output, then hear back with an error or the saved user
 * and a user count.
 */
package dk.torberel.app.profile.interactors

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.User
import dk.taltaren.arch.domain.interactor.Interactor

interface SaveUserInteractor : Interactor {
    data class Input(val user: User)
    interface Output {
        fun onError(error: ViewError)
        fun onUserSaved(user: User, numberOfUsers: Int)
    }

    var input: Input?
    var output: Output?
}
