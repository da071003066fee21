/*
 * Contract for updating a user profile: set input and output, then hear back with success or an
 * error.
 */
package dk.torberel.app.profile.interactors

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.User
import dk.taltaren.arch.domain.interactor.Interactor

interface UpdateUserInteractor : Interactor {
    data class Input(val user: User)
    interface Output {
        fun onError(error: ViewError)
        fun onSuccess()
    }

    var input: Input?
    var output: Output?
}
