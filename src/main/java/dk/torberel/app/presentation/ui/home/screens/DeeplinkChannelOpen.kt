/*
 * Wraps channel notification data so a home view can open that channel's deeplink.
 */
package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.notification.ChannelData

// Deeplinks
internal class DeeplinkChannelOpen(
    private val data: ChannelData
) {

    fun HomePresenterView.perform() {
        openChannelDeeplink(data)
    }
}
