/*
 * Declares the presenter contract for the web channel content screen, bound to a
 * ChannelContentView. It exposes the current channel and enabled state, takes cipher and
 * authentication results, opens channel items and handles payment.
 */
package dk.torberel.app.presentation.ui.channels.components.content.web

import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.channel.ChannelPayment
import dk.taltaren.arch.presentation.base.BaseView
import javax.crypto.Cipher

interface ChannelContentPresenter : BaseView<ChannelContentView>
{
    fun getChannel(): Channel?
    fun isEnabled(): Boolean
    fun onCipherCreated(cipher: Cipher)
    fun onAuthResult(resultCode: Int, ticket: String)
    fun onLoginRetry()
    /**
     * Only the channel is required; every item detail may be null.
     */
    fun openChannelItem(
        channel: Channel,
        itemId: String?,
        tag: String?,
        referenceData: String?,
        notificationId: String?
    )
    fun onPayClicked()
    fun showPayment(data: ChannelPayment)
}
