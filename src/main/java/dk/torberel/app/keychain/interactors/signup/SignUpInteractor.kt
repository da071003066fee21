/*
 * Declares the contract for an interactor that takes an email and reports through its Output
 * whether it exists, or an error.
 */
package dk.torberel.app.keychain.interactors.signup

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface SignUpInteractor : Interactor
{
    fun setOutput(output: Output)
    fun setInput(input: Input)
    
    data class Input (
            val email: String
    )
    
    interface Output
    {
        fun onEmailChecked(exists: Boolean)
        fun onError(error: ViewError)
    }
}
