/*
 * Declares an interactor that updates a channel's flags from an Input of channel id and
 * ChannelFlags, then signals onSuccess or onError with a ViewError.
 */
package dk.torberel.app.domain.interactors.storebox

import dk.torberel.app.domain.models.channel.ChannelFlags
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface UpdateStoreboxFlagsInteractor : Interactor {

    fun setCallback(callback: Output)

    fun setInput(input: Input)

    data class Input(
        val channelId: Int,
        val flags: ChannelFlags
    )

    interface Output {
        fun onError(error: ViewError)

        fun onSuccess()
    }
}
