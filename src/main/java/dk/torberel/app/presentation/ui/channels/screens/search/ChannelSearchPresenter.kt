/*
 * Actions the search screen asks of its presenter: the initial load, filtering by search text, and
 * reacting to a chosen channel.
 */
package dk.torberel.app.presentation.ui.channels.screens.search

import dk.torberel.app.domain.models.channel.Channel
import dk.taltaren.arch.presentation.base.BaseView

interface ChannelSearchPresenter : BaseView<ChannelSearchView>
{
    fun loadChannels(showOnlyInstalled: Boolean)
    fun search(searchText: String)
    fun selectChannel(channel: Channel)
}
