/*
 * Declares the contract for opening a message. The Output receives the outcome: a ready message, a
 * login requirement, server or view errors, warnings, or a cleared share context. Further
 * OpenMessageListener objects can be added through addListener for their own callbacks. Input
 * carries the message with an optional userId and share-context flag, and OpenMessageParams
 * carries a message and userId for setParams.
 */
package dk.torberel.app.mail.domain.interactors.message

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.protocol.ServerError
import dk.taltaren.arch.domain.interactor.Interactor

interface OpenMessageInteractor : Interactor
{
    fun setOutput(output: Output)
    fun setInput(input: Input)
    fun addListener(listener: OpenMessageListener)
    fun setParams(params: OpenMessageParams)

    interface Output
    {
        fun onLoginRequired(loginProviderId: String, msg: Message)
        fun onMessageReady(msg: Message)
        fun onViewError(error: ViewError)
        fun onServerError(serverError: ServerError)
        fun onShareContextCleared()
        fun onViewWarning(error: ViewError)
        // Unlike the other Output members, this is a query the interactor can put to its output
        // rather than a result callback.
        fun hasShareContext(): Boolean
    }

    interface OpenMessageListener
    {
        fun onOpenNgdpMsgError(error: ViewError)
        fun onOpenMessageError(error: ViewError)
        fun onPrivateSenderWarning(msg: Message)
        fun onReAuthenticate(loginProviderId: String, msg: Message)
        fun onOpenMessageDone()
        fun onOpenMessageServerError(serverError: ServerError)
    }

    data class OpenMessageParams(val message: Message, val userId: String?)

    // userId defaults to null and ignoreShareContext to false, so callers may pass only the
    // message.
    data class Input(val message: Message, val userId: String? = null, val ignoreShareContext: Boolean = false)
}
