/*
 * Contract for a link request: callers supply email and mobile through setInput, register a
 * callback through setOutput, then execute and receive either a link result or an error.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface LinkStoreboxInteractor : Interactor {
    fun setInput(input: Input)
    fun setOutput(output: LinkStoreboxCallback)

    data class Input(
        val email: String,
        val mobile: String
    )

    interface LinkStoreboxCallback {
        fun onLinkResult(found:Boolean, returnCode: String?)
        fun onError(error: ViewError)
    }
}
