package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.ngdp.LatestMessagesItem
import dk.torberel.app.domain.models.notification.ChannelData

/**
 * Each handler is an extension on HomeView, so it acts on whichever view it is called on.
 */
class HomePresenter
{
    private fun HomeView.onChannelHomeContentDone() {
        this.showNoChannels()
    }

    private fun HomeView.onChannelHomeContentEmpty(channel: Channel) {
        this.showChannelText(channel, Translation.home.noContentText)
    }

    private fun HomeView.onChannelHomeContentError(channel: Channel) {
        this.showChannelText(channel, Translation.home.errorContentFetch)
    }

    // Channel handler
    private fun HomeView.onInstalledChannelList(channels: List<Channel>) {
        setProgressVisible(false)
        showChannels(channels)
    }

    private fun HomeView.onInstalledChannelListError() {
        showNoChannels()
    }

    // Messages handler
    private fun HomeView.onMessagesLoaded(item: LatestMessagesItem) {
        // Resetting to the empty state and hiding the badge first leaves showMessages as the last
        // call, so it decides what is displayed.
        showNoMessages()
        setBadgeVisible(false)
        showMessages(item.data, isCurrentUserVerifiedStatic())
    }

    private fun HomeView.onMessagesError(error: ViewError) {
        // On failure the list is emptied and the badge hidden, so messages from an earlier load do
        // not stay next to the error.
        showNoMessages()
        setBadgeVisible(false)
        showError(error)
    }

    private fun HomeView.onNgdpContactInfoDateUpdated() {
        showLoadingIndicator()
    }

    private fun HomeView.onDeeplinkChannelData(data: ChannelData) {
        showChannelData(data)
    }

    private fun HomeView.onDeeplinkUrl(url: String) {
        showMessage(url)
    }

    private fun HomeView.onDeeplinkAction(action: String) {
        showErrorMessage(action)
    }

    private fun HomeView.onDeeplinkFinished() {
        this.showOfflineState()
    }

}
