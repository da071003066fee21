/*
 * Declares what the web channel content screen shows for its presenter: loading state, web or
 * plain content, the channel, fingerprint or form login, payment results and closing. Messaging
 * comes from MessageView.
 */
package dk.torberel.app.presentation.ui.channels.components.content.web

import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.ChannelPaymentResponse
import dk.torberel.app.presentation.base.MessageView

interface ChannelContentView : MessageView
{
    fun setLoading(loading: Boolean)
    fun showWebContent(content: String)
    fun showContent(content: String)
    fun showChannel(channel: Channel)
    fun showFingerprintLogin(fingerprintPrefered: Boolean, fingerprintMsg: String?)
    fun showLoginForm()
    fun closeView()
    fun showPaymentResult(data: ChannelPaymentResponse)
}
