package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.Channel

// Shows the "no content" text for the given channel
internal class EmptyContentTextUpdate(
    private val channel: Channel
) {

    /**
     * Member extension, so perform can only be called with this instance in scope, e.g.
     * with(update) { view.perform() }.
     */
    fun HomePresenterView.perform() {
        setChannelContentText(channel, Translation.home.noContentText)
    }
}
