/*
 * Declares an interactor that takes a receipt id and code as Input and reports back through
 * Callback with either a Boolean result or a ViewError.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface ReceiptCodeInteractor : Interactor {

    fun setInput(input: Input)
    fun setCallback(callback: Callback)

    data class Input(
        val id: String,
        val code: String
    )

    interface Callback {
        fun onResult(result: Boolean)
        fun onError(error: ViewError)
    }
}
