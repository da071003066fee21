/*
 * Shows a channel and its requirement details on the view through runAction when setup is called.
 */
package dk.torberel.app.presentation.ui.channels.components.requirements

import dk.torberel.app.domain.models.channel.Channel
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class ChannelRequirementsComponentPresenter :
    BasePresenterImpl<ChannelRequirementsComponentView>(), ChannelRequirementsContract {

    override fun setup(channel: Channel) {
        runAction {
            it.showChannel(channel)
            // A missing requirements list becomes an empty list and a missing customer becomes an
            // empty name, but a missing privacy URL is passed as null.
            it.showRequirements(
                channel.requirements ?: emptyList(),
                channel.privacy?.url,
                channel.customer?.name ?: "",
                channel.name
            )
        }
    }
}
