package dk.torberel.app.domain.interactors.senders

import dk.torberel.app.domain.models.SourceMode
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.sender.Sender
import dk.taltaren.arch.domain.interactor.Interactor

interface SenderInteractor : Interactor {
    fun setCallback(callback: Callback)
    fun execute(input: Input)

    /**
     * Only userId lacks a default, so callers must pass it, even as null; otherwise cached, empty
     * name, id 0 and Torberel apply.
     */
    data class Input(
        val cached: Boolean = true,
        val name: String = "",
        val userId: Int?,
        val id: Long = 0,
        val sourceMode: SourceMode = SourceMode.Torberel
    )

    interface Callback {
        fun onError(error: ViewError)
        fun onSendersLoaded(senders: List<Sender>)
    }
}
