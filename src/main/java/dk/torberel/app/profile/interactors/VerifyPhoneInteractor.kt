/*
 * Declares the contract for verifying a phone number: a number as input, and an output told of
 * success or of a view error.
 */
package dk.torberel.app.profile.interactors

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface VerifyPhoneInteractor: Interactor
{
    data class Input(val number: String)

    interface Output
    {
        fun onSuccess()
        fun onError(error: ViewError)
    }

    fun setInput(input: Input)
    fun setOutput(output: Output)
}
