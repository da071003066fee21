package dk.torberel.app.domain.interactors.channel

import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

/** Fetches one channel by id; the result reaches the listeners added. */
interface GetChannelInteractor : Interactor {
    fun setInput(input: Input)
    fun addListener(listener: ListenerModel)

    data class Input(val channelId: Int)

    interface ListenerModel {
        fun onChannelReady(channel: Channel)
        fun onError(error: ViewError)
    }
}
