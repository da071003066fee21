package dk.torberel.app.keychain.interactors.signup

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

/** Checks whether an e-mail address that signs up already belongs to an account. */
interface SignupInteractor : Interactor {
    data class Input(val email: String)

    interface Output {
        fun onMailChecked(exists: Boolean)
        fun onError(error: ViewError)
    }

    var input: Input?
    var output: Output?
}
