/*
 * The overview fragment uses this presenter contract to refresh on demand, load cached data at
 * view creation and handle a selected channel.
 */
package dk.torberel.app.presentation.ui.channels.components.overview

import dk.torberel.app.domain.models.channel.Channel
import dk.taltaren.arch.presentation.base.BaseView

interface ChannelOverviewPresenter : BaseView<ChannelOverviewView>
{
    fun refresh(cached: Boolean)

    fun openChannel(channel: Channel)


    fun refreshCached()
}
