package dk.torberel.app.mail.domain.interactors.message

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.protocol.ServerError
import dk.taltaren.arch.domain.interactor.Interactor

interface OpenMessageInteractor : Interactor
{
    fun setOutput(output: Output)
    fun setInput(input: Input)

    interface Output
    {
        fun onLoginRequired(loginProviderId: String, msg: Message)
        fun onMessageReady(msg: Message)
        fun onViewError(error: ViewError)
        fun onServerError(serverError: ServerError)
        fun onShareContextCleared()
        fun onViewWarning(error: ViewError)
        // Unlike the other members, this returns a value, so the caller answers a query here
        // rather than receiving a result.
        fun hasShareContext(): Boolean
    }

    // userId is optional, and the share context is honoured unless ignoreShareContext is set.
    data class Input(val message: Message, val userId: String? = null, val ignoreShareContext: Boolean = false)
}
