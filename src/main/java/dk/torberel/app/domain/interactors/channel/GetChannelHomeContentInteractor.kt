/*
 * Declares a use case for channels' home content: callers give it an Input and an Output before
 * running it, and results come back through the Output's callbacks, of which only onChannels and
 * onError must be implemented.
 */
package dk.torberel.app.domain.interactors.channel

import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.home.HomeContent
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface GetChannelHomeContentInteractor : Interactor {
    fun setInput(input: Input)
    fun setOutput(output: Output)

    data class Input(val cached: Boolean, val pinnedOnly: Boolean)

    interface Output {
        fun onLoading() {}
        fun onChannels(channels: List<Channel>)
        fun onChannel(channel: Channel) {}
        fun onChannelUpdated(channel: Channel) {}
        fun onChannelContent(channel: Channel, content: HomeContent) {}
        fun onError(error: ViewError)
        fun isCached(): Boolean = true
    }
}
