package dk.torberel.app.presentation.ui.senders.screens.browse

import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.base.MessageView

/** The senders found by a search or listed in a category. */
interface SearchSendersView : MessageView {
    fun showSenders(senders: List<Sender>)
}
