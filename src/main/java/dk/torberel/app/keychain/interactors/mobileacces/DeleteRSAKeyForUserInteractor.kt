/*
 * Contract for deleting a user's keys by user id; it declares no output, so implementations supply
 * their own.
 */
package dk.torberel.app.keychain.interactors.mobileacces

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface DeleteRSAKeyForUserInteractor: Interactor {
    data class Input(val userId: String)
    interface Output {
        fun onSuccess()
        fun onError(error: ViewError)
    }
    var input: Input?
}
