/*
 * View contract that the document presenter drives: showMessage fills the document row, and
 * saveAttachment asks the view to store a file by name and MIME type.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.document

import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.presentation.base.MessageView

interface DocumentView : MessageView
{
    fun showMessage(message: Message)
    fun saveAttachment(filename: String, mimeType: String)
}
