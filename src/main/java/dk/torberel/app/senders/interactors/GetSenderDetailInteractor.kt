/*
 * Contract for loading one sender's details by id; Input's id defaults to 0, and Output receives
 * the sender or a view error.
 */
package dk.torberel.app.senders.interactors

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Sender
import dk.taltaren.arch.domain.interactor.Interactor

interface GetSenderDetailInteractor : Interactor {
    var input: Input?
    var output: Output?

    data class Input(val id: Long = 0)
    interface Output {
        fun onError(error: ViewError)
        fun onSender(sender: Sender)
    }
}
