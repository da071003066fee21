package dk.torberel.app.presentation.ui.mail.message.screens

import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedView
import dk.taltaren.arch.presentation.base.BaseView

/** The message screen's presenter (MessageEmbeddedPresenter): the calls MessageActivity makes. */
interface MessageViewModel : BaseView<MessageEmbeddedView>
{
    fun getMessage(): Message?
    /** Reads the current message from the app state and shows it. */
    fun setupMessage()
    fun refresh()
    /** The reply fragment's name for refresh, after a reply was sent. */
    fun reload() = refresh()
    fun setFlagged(flagged: Boolean)
    fun markAsUnread()
    fun markAsArchived()
    fun markAsFlagged()
    fun deleteMessage()
    fun sharePdf()
}
