/*
 * Declares the contract for moving messages into a folder: setInput takes the target folderId and
 * the messages in messageIds, setOutput registers the receiver, and the result arrives as
 * onSuccess or as onError with a count.
 */
package dk.torberel.app.mail.domain.interactors.messageoperations

import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.domain.interactor.Interactor

interface MoveMessagesInteractor : Interactor
{
    fun setInput(input: MoveMessagesInput)
    fun setOutput(output: MoveMessagesOutput)

    interface MoveMessagesOutput
    {
        fun onSuccess()
        fun onError(error: Throwable, count: Int)
    }

    class MoveMessagesInput(var folderId: String, var messageIds: List<Message>, val userId: String? = null)
}
