/*
 * Actions the new-message fragment invokes on its presenter: changing the selected contact points,
 * opening the sender picker and sending.
 */
package dk.torberel.app.presentation.ui.communication.components.newmessage

import dk.torberel.app.network.ngdp.models.ContactPoint
import dk.taltaren.arch.presentation.base.BaseView

interface NewMessagePresenterContract : BaseView<NewMessageView>
{
    fun updateSelectedSenders(data: List<ContactPoint>)
    fun removeContactPoint(data: ContactPoint)
    fun selectSender()
    fun sendMessage(subject: String?, body: String?)
}
