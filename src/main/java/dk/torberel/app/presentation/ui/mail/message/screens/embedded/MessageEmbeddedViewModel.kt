/*
 * Declares a presenter bound to an EmbeddedMessageView that displays and reloads one message and
 * archives, flags, deletes, shares it or opens its attachments.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.embedded

import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.presentation.base.BaseView

interface MessageEmbeddedViewModel: BaseView<EmbeddedMessageView>
{
    fun displayMessage()
    fun getMessage(): Message
    fun dismiss()
    fun reload()
    fun archive()
    fun setFlagged(flagged: Boolean)
    fun deleteMessage()
    fun openAttachments()
    fun share()
}
