/*
 * Contract keyed by a channel id: setInput gives the id, and setOutput gives the receiver of
 * onSuccess or a ViewError.
 */
package dk.torberel.app.domain.interactors.channel

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface InstallChannelInteractor : Interactor {
    fun setInput(input: Input)
    fun setOutput(output: Output)

    data class Input(val channelId: Int)

    interface Output {
        fun onSuccess()
        fun onError(error: ViewError)
    }
}
