/*
 * The controller places this Epoxy model first in the channel list, using a fixed header layout.
 */
package dk.torberel.app.presentation.ui.channels.components.overview

import app.di.LayoutIds
import app.epoxy.ViewBindingEpoxyModel
import dk.torberel.app.databinding.ChannelOverviewHeaderBinding

class ChannelOverviewHeaderModel : ViewBindingEpoxyModel<ChannelOverviewHeaderBinding>(LayoutIds.channelOverviewHeader)
{
    override fun ChannelOverviewHeaderBinding.bind()
    {
        // Static header, nothing to bind
    }
}
