/*
 * Declares the contract for deleting a batch of messages. A caller sets input and output, then
 * runs the interactor, which reports through onSuccess, or through onError with a message count.
 * DeleteMessagesOutput forwards those two callbacks to prefixed methods. The extension functions
 * give setter-style access to both properties.
 */
package dk.torberel.app.mail.domain.interactors.messageoperations

import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.domain.interactor.Interactor

interface DeleteMessagesInteractor : Interactor
{
    var output: Output?
    var input: DeleteMessagesInput?

    interface Output
    {
        fun onSuccess()
        fun onError(error: Throwable, count: Int)
    }

    // userId is optional; the implementation parses it as an integer for Torberel deletes.
    class DeleteMessagesInput(val messages: List<Message>, val userId: String? = null)

    /** The output under the names its presenters implement. */
    interface DeleteMessagesOutput : Output {
        fun onDeleteMessagesSuccess()
        fun onDeleteMessagesError(error: Throwable, count: Int)
        /**
         * Each override only forwards, so an implementer writes just the prefixed pair.
         */
        override fun onSuccess() = onDeleteMessagesSuccess()
        override fun onError(error: Throwable, count: Int) = onDeleteMessagesError(error, count)
    }
}

// Its presenters set input and output in the setter form.
fun DeleteMessagesInteractor.setInput(input: DeleteMessagesInteractor.DeleteMessagesInput) { this.input = input }
fun DeleteMessagesInteractor.setOutput(output: DeleteMessagesInteractor.Output) { this.output = output }
