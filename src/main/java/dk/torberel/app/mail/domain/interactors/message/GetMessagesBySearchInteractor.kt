/*
 * Declares the message search contract: callers supply search text, an optional user and mailbox,
 * and paging, then receive found messages or a ViewError through Output.
 */
package dk.torberel.app.mail.domain.interactors.message

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.domain.interactor.Interactor

interface GetMessagesBySearchInteractor : Interactor {
    fun setInput(input: Input)
    fun setOutput(output: Output)

    /**
     * mailboxId defaults to null, which lets the implementation fall back to the mailbox id from
     * its role repository.
     */
    data class Input(
        val searchText: String,
        val userId: String?,
        val offset: Int, val limit: Int,
        val mailboxId: String? = null
    )
    interface Output {
        fun onMessages(messages: List<Message>)
        fun onError(error: ViewError)
    }
}
