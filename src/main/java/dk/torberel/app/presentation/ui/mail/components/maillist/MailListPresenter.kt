package dk.torberel.app.presentation.ui.mail.components.maillist

import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.sender.Sender
import dk.torberel.app.presentation.base.MessageView
import dk.taltaren.arch.presentation.base.BaseView

/** The messages of one sender, for the user or the shared user given, or of one folder. */
interface MailListPresenter : BaseView<MailListPresenter.View> {
    fun loadMessages(sender: Sender, sharedUserId: String?)
    fun loadFolder(folder: Folder)

    interface View : MessageView {
        fun showMessages(messages: List<Message>)
    }
}
