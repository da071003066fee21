package dk.torberel.app.keychain.interactors.authentication

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

/** Makes the user that the backend signs in the current one, with that user's settings. */
interface SetCurrentUserInteractor : Interactor {
    var output: Output?

    interface Output {
        fun onSuccess()
        fun onError(error: ViewError)
    }
}
