/*
 * Loads channels through the home-content interactor and passes the results to the attached view.
 * Because init wires the interactor's output to this presenter, results arrive through onChannels
 * or onError rather than as a return value of execute. Both callbacks hide the progress indicator,
 * but only onChannels passes data on. When a channel is selected, it goes straight back to the
 * view for navigation.
 */
package dk.torberel.app.presentation.ui.channels.components.overview

import dk.torberel.app.domain.interactors.channel.GetChannelHomeContentInteractor
import dk.torberel.app.domain.managers.FeedbackConfig
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class ChannelOverviewComponentPresenter(
    private val channelFeedbackManager: FeedbackConfig,
    private val getChannelsInteractor: GetChannelHomeContentInteractor
) : BasePresenterImpl<ChannelOverviewView>(), ChannelOverviewPresenter, GetChannelHomeContentInteractor.Output
{
    init
    {
        getChannelsInteractor.setOutput(this)
    }

    override fun refresh(cached: Boolean)
    {
        launchInScope {
            getChannelsInteractor.execute()
        }
    }

    override fun openChannel(channel: Channel)
    {
        runWithView {
            it.showChannelContent(channel)
        }
    }

    override fun refreshCached()
    {
        refresh(true)
    }

    override fun onChannels(channels: List<Channel>)
    {
        runWithView {
            it.showChannels(channels)
            it.showProgress(false)
        }
    }

    override fun onError(error: ViewError)
    {
        runWithView {
            it.showProgress(false)
        }
    }

}
