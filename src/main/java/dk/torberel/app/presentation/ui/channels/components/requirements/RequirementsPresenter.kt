package dk.torberel.app.presentation.ui.channels.components.requirements

import dk.torberel.app.domain.models.channel.Channel
import dk.taltaren.arch.presentation.base.BaseView

/** The name ChannelRequirementsComponentPresenter implements the contract by. */
typealias ChannelRequirementsContract = RequirementsPresenter

/** What a channel asks of the user before it is installed. */
interface RequirementsPresenter : BaseView<ChannelRequirementsComponentView> {
    fun setup(channel: Channel)
}
