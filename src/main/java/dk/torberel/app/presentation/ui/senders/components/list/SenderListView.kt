package dk.torberel.app.presentation.ui.senders.components.list

import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.base.MessageView

/** The list of all senders, as SenderAllListComponentPresenter drives it. */
interface SenderListView : MessageView {
    fun showOverlay(show: Boolean)
    fun showProgress(show: Boolean)
    fun showSenderList(senders: List<Sender>)
}
