package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.channel.Channel

// Stops loading and shows the installed channels
internal class InstalledChannelsUpdate(
    private val channels: List<Channel>
) {

    fun HomePresenterView.perform() {
        // Loading is always cleared first, so even an empty list ends loading.
        setInstalledChannelsLoading(false)
        setInstalledChannels(channels)
    }
}
