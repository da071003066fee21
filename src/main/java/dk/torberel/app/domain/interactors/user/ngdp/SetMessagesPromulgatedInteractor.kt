package dk.torberel.app.domain.interactors.user.ngdp

import dk.taltaren.arch.domain.interactor.Interactor
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message

/** Marks NGDP messages as legally notified (promulgated); the folder details screen gets the result. */
interface SetMessagesPromulgatedInteractor : Interactor
{
    fun setInput(input: Input)

    fun setOutput(output: Output)

    class Input(val data: List<Message>)

    interface Output
    {
        fun onMessagesPromulgated(success: Boolean, data: List<String>?)

        fun onPromulgationError(error: ViewError)

        // the forms in which the interactor reports
        fun onMessagesLoaded(success: Boolean, data: List<String>?) = onMessagesPromulgated(success, data)

        fun onError(error: ViewError) = onPromulgationError(error)
    }
}
