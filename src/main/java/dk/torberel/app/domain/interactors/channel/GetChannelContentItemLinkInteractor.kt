/*
 * Declares fetching content for one channel item, optionally narrowed by a tag, delivered to
 * Output as a string or ViewError.
 */
package dk.torberel.app.domain.interactors.channel

import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.interactor.Interactor

interface GetChannelContentItemLinkInteractor : Interactor {
    fun setInput(input: Input)
    fun setOutput(output: Output)

    data class Input(val channelId: Int, val itemId: String, val tag: String)

    interface Output {
        fun onContent(content: String)
        fun onError(error: ViewError)
    }
}
