/*
 * Declares an interactor contract that takes a sender id as input and reports a success flag
 * through a nullable output callback.
 */
package dk.torberel.app.senders.interactors.register

import dk.taltaren.arch.domain.interactor.Interactor

interface RejectSenderInteractor : Interactor
{
    var output: Output?
    var input: InputSender?

    data class InputSender(val senderId: String)

    interface Output
    {
        fun onSenderRejected(id: String, success: Boolean)
    }
}
