/*
 * Declares how a channel's content is loaded from a channel id, a notification id and reference
 * data, with the result or error delivered through Output.
 */
package dk.torberel.app.domain.interactors.channel

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface GetChannelWithRefDataInteractor : Interactor {
    fun setOutput(output: Output)
    fun setInput(input: Input)
    
    data class Input(val channelId: Int, val notificationId: String, val referenceData: String)
    interface Output {
        fun onContentLoaded(content: String?)
        fun onChannelWithRefDataError(exception: ViewError)
    }
}
