/*
 * Contract for a remove-storebox operation keyed by an id: callers set an Input carrying the id
 * and an output receiving onSuccess or onError.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface RemoveStoreboxInteractor : Interactor
{
    fun setInput(input: Input?)

    // The output type is the nested RemoveStoreboxInteractorOutput, not an interface named Output.
    fun setOutput(output: RemoveStoreboxInteractorOutput?)

    data class Input(val id: String)

    interface RemoveStoreboxInteractorOutput
    {
        fun onSuccess()
        fun onError(error: ViewError?)
    }
}
