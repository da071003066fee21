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
        // count is how many messages the failure covers: the whole input or one denied batch.
        fun onError(error: Throwable, count: Int)
    }

    // userId is optional and defaults to null.
    class DeleteMessagesInput(val messages: List<Message>, val userId: String? = null)
}
