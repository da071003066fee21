/*
 * Declares loading the channel list, with a cached flag as input, delivered to Output as a list of
 * Channel or a ViewError.
 */
package dk.torberel.app.domain.interactors.channel

import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface GetChannelsInteractor : Interactor {
    fun setInput(input: Input)
    fun setOutput(output: Output)
    
    data class Input(val cached: Boolean)
    interface Output {
        fun onChannelsLoaded(channels: List<Channel>)
        fun onError(error: ViewError)
    }
}
