/*
 * Calls the requirements presenter makes on its screen: a channel's name, then the requirement
 * texts, customer and privacy link.
 */
package dk.torberel.app.presentation.ui.channels.components.requirements

import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.Requirement
import dk.torberel.app.presentation.base.MessageView

interface ChannelRequirementsComponentView : MessageView {
    fun showChannel(channel: Channel)
    fun showRequirements(requirements: List<Requirement>, privacyUrl: String?, customerName: String, channelName: String)
}
