/*
 * Declares fetching the content link for a channel, with optional reference data, reported to
 * Output as a string or a ViewError.
 */
package dk.torberel.app.domain.interactors.channel

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface GetChannelContentLinkInteractor : Interactor {
    fun setInput(input: Input)
    fun setOutput(output: Output)

    data class Input(val channelId: Int, val referenceData:String?)

    interface Output {
        fun onContentLink(content: String)
        fun onContentLinkError(error: ViewError)
    }
}
