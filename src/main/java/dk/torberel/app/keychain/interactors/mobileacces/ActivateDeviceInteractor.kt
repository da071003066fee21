/*
 * Contract for activating a device with a key: callers set input and output before running, and
 * results arrive through Output.
 */
package dk.torberel.app.keychain.interactors.mobileacces

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface ActivateDeviceInteractor: Interactor
{
    data class Input(val key:String)
    var input: Input?

    interface Output
    {
        fun onError(error: ViewError, message: String?)
        fun onActivated()
    }
    var output: Output?
}
