package dk.torberel.app.presentation.ui.home.screens

import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.notification.ChannelData

/**
 * The home screen that another version's HomePresenter acts on; its view actions in this package
 * are extensions on it. Only the calls those actions make.
 */
interface HomePresenterView {
    fun updateContactInfoDate()
    fun setChannelContentText(channel: Channel, text: String)
    fun openChannelDeeplink(data: ChannelData)
    fun openEmptyDeeplink()
    fun openUrlDeeplink(url: String)
    fun setInstalledChannelsLoading(loading: Boolean)
    fun setInstalledChannels(channels: List<Channel>)
    fun showInstalledChannelsError()
    fun hideProgress()
    fun setProgressVisible(show: Boolean)
    fun showMessagesError(error: ViewError)
}
