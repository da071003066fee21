/*
 * Declares the contract for loading a user's senders: the caller sets an Input of user id and
 * source mode plus a Callback, which then reports either the loaded senders or a ViewError.
 */
package dk.torberel.app.domain.interactors.senders

import dk.torberel.app.domain.models.SourceMode
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Sender
import dk.taltaren.arch.domain.interactor.Interactor

interface SendersByUserInteractor : Interactor {

    fun setInput(input: Input)

    fun setCallback(callback: Callback)

    data class Input(
        val userId: String,
        val sourceMode: SourceMode
    )

    interface Callback {
        fun onError(error: ViewError)

        fun onSendersLoaded(senders: List<Sender>)
    }
}
