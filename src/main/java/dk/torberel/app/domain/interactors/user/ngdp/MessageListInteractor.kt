/*
 * Contract for an interactor given an optional Message list through setInput, which reports
 * strings with a success flag, or a ViewError, to its Output.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.domain.interactor.Interactor

interface MessageListInteractor : Interactor
{
    fun setOutput(output: Output)

    fun setInput(input: Input)

    data class Input(val data: List<Message>?)

    interface Output
    {
        fun onMessagesLoaded(success: Boolean, data: List<String>)
        fun onError(error: ViewError)
    }
}
