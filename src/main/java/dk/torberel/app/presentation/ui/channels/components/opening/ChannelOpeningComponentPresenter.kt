/*
 * Registers itself with both interactors on construction, so their results come back to
 * onChannelReady, onSuccess and onError. openChannel stores the notification data and loads the
 * channel by id. loadChannel then shows the channel opened or shows its information, depending on
 * channel.installed. activateChannel installs the channel; on success it marks the channel
 * installed, asks the overview to refresh on resume, and opens the channel with the stored
 * notification data. Both interactors share one onError, which hides progress and enables the
 * buttons again.
 */
package dk.torberel.app.presentation.ui.channels.components.opening

import dk.torberel.app.domain.interactors.channel.GetChannelInteractor
import dk.torberel.app.domain.interactors.channel.InstallChannelInteractor
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewFragment
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * A channel before it opens: an installed channel opens at once, another shows its information
 * until the user installs it, then opens.
 */
class ChannelOpeningComponentPresenter(
    private val getChannelInteractor: GetChannelInteractor,
    private val installChannelInteractor: InstallChannelInteractor
) : BasePresenterImpl<ChannelOpeningView>(), ChannelOpeningPresenter, GetChannelInteractor.ListenerModel, InstallChannelInteractor.Output {
    /**
     * Stays "" unless openChannel ran; a caller that goes straight to loadChannel gets "" passed
     * on to showChannelOpened.
     */
    private var notificationId = ""
    private var referenceData = ""
    /**
     * Set by both loadChannel and activateChannel; onSuccess does nothing while it is null.
     */
    private var channel: Channel? = null

    init {
        getChannelInteractor.addListener(this)
        installChannelInteractor.setOutput(this)
    }

    override fun openChannel(channelId: Int, notificationId: String, referenceData: String) {
        this.notificationId = notificationId
        this.referenceData = referenceData
        runWithView { it.setProgressVisible(true) }
        getChannelInteractor.setInput(GetChannelInteractor.Input(channelId))
        launchInScope { getChannelInteractor.run() }
    }

    override fun onChannelReady(channel: Channel) = loadChannel(channel)

    override fun loadChannel(channel: Channel) {
        this.channel = channel
        runWithView {
            it.setProgressVisible(false)
            if (channel.installed) it.showChannelOpened(channel, notificationId, referenceData) else it.showChannelInfo(channel)
        }
    }

    /**
     * Sets a flag on ChannelOverviewFragment so that it refreshes the next time it resumes.
     */
    override fun refreshChannels() = ChannelOverviewFragment.setRefreshOnResume(true)

    override fun activateChannel(channel: Channel) {
        this.channel = channel
        runWithView {
            it.setButtonsEnabled(false)
            it.showChannelLoading(channel)
        }
        installChannelInteractor.setInput(InstallChannelInteractor.Input(channel.id))
        launchInScope { installChannelInteractor.run() }
    }

    override fun onSuccess() {
        val channel = channel ?: return
        // Changes the Channel object in place, so every holder of the same object sees it as
        // installed.
        channel.installed = true
        refreshChannels()
        runWithView { it.showChannelOpened(channel, notificationId, referenceData) }
    }

    /**
     * Shared by the load and the install. It does not hide what showChannelLoading drew beyond the
     * progress bar.
     */
    override fun onError(error: ViewError) = runWithView {
        it.setProgressVisible(false)
        it.setButtonsEnabled(true)
        it.showError(error)
    }
}
