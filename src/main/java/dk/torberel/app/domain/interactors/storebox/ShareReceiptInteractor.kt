/*
 * Declares an interactor that takes a receipt id and reports through Output either the downloaded
 * file's name or a ViewError.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface ShareReceiptInteractor : Interactor {

    fun setCallback(callback: Output)

    fun setInput(input: Input)

    data class Input(
        val receiptId: String,
    )

    interface Output {
        fun onError(error: ViewError)

        fun onDownloaded(filename: String)
    }
}
