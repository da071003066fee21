/*
 * Contract for resetting all keys with no input; results arrive through Output.
 */
package dk.torberel.app.keychain.interactors.mobileacces

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface DeleteRSAKeyInteractor: Interactor {
    interface Output {
        fun onSuccess()
        fun onError(error: ViewError)
    }
    var output: Output?
}
