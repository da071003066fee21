/*
 * Declares an interactor checking whether the Input user id has an activation, reporting a Boolean
 * or a ViewError through Output.
 */
package dk.torberel.app.keychain.interactors.authentication

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface CheckRSAKeyPresenceInteractor : Interactor {
    var output: Output?
    var input: Input?

    interface Output {
        fun onKeyPresenceResult(keyExists: Boolean)
        fun showError(error: ViewError)
    }

    data class Input(val userId: String)
}
