/*
 * Declares an interactor contract: given a Torberel message through setInput, it reports a Link or
 * a ViewError to the Output set through setOutput.
 */
package dk.torberel.app.mail.domain.interactors.message

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.shared.Link
import dk.taltaren.arch.domain.interactor.Interactor

interface GetMessageLinkInteractor : Interactor {
    fun setInput(input: Input)
    fun setOutput(output: Output)

    /**
     * msg is a var, so one Input can be pointed at another message.
     */
    data class Input(var msg: Message.TorberelMessage)
    interface Output {
        fun onLinkLoaded(result: Link)

        fun onError(error: ViewError)
    }
}
