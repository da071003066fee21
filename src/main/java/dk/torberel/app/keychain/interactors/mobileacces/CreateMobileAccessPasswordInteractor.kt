package dk.torberel.app.keychain.interactors.mobileacces

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface CreateMobileAccessPasswordInteractor: Interactor {
    data class Input(val password: String)
    interface Output {
        /**
         * Signals that enableMobileAccess returned a successful response.
         */
        fun onSuccess()
        fun onError(viewError: ViewError)
    }
    var input: Input?
    var output: Output?
}
