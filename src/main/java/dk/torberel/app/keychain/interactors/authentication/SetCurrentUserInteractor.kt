package dk.torberel.app.keychain.interactors.authentication

import dk.torberel.app.domain.models.local.ViewError

/** Makes the user that the backend signs in the current one, with that user's settings. */
interface SetCurrentUserInteractor : VerifyProfileInteractor {
    override var output: Output?

    interface Output {
        fun onSuccess()
        fun onError(error: ViewError)
    }
}
