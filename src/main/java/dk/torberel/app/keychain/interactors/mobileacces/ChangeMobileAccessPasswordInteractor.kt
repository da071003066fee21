/*
 * Contract for changing the mobile access password; on success the output receives the same
 * password that was submitted in the input.
 */
package dk.torberel.app.keychain.interactors.mobileacces

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface ChangeMobileAccessPasswordInteractor: Interactor
{
    data class Input(val password: String)
    interface Output
    {
        fun onPasswordChanged(newPassword: String)
        fun onError(viewError: ViewError)
    }
    var input: Input?
    var output: Output?
}
