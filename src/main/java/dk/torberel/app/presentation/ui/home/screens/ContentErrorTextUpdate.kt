package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.Channel

// Shows the content fetch error text for the given channel
internal class ContentErrorTextUpdate(
    private val channel: Channel
) {

    /**
     * Writes the same channel text slot as EmptyContentTextUpdate, only with the error
     * translation.
     */
    fun HomePresenterView.perform() {
        setChannelContentText(channel, Translation.home.errorContentFetch)
    }
}
