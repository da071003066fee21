/*
 * Contract for deleting a stored credit card by id: set Input and Output, run execute, then
 * receive a Boolean result or an error.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface DeleteStoreboxCreditCardInteractor : Interactor
{
    fun setOutput(output: Output?)

    fun setInput(input: Input?)

    data class Input(val id: String)

    interface Output
    {
        fun onResult(result: Boolean)
        fun onError(error: ViewError?)
    }
}
