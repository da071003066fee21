/*
 * Shows the control from the held home content for the held channel, using the home view passed in
 * on each call.
 */
package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.home.HomeContent

class ChannelHomeContentAction(private val channel: Channel, private val content: HomeContent) {
    operator fun invoke(view: HomeView) {
        view.showControl(channel, content.control)
    }
}
