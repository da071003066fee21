/*
 * Callbacks the full-screen viewer activity implements: show a file in one of four viewers, hand
 * it to another app, or report an unsupported file or a generic error.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments

import dk.torberel.app.presentation.base.MessageView

interface AttachmentView : MessageView
{
    fun showHtmlViewer(title: String, filename: String)
    fun openExternally(fileName: String)
    fun showPdfViewer(title: String, filename: String)
    fun showUnsupportedFile(extension: String)
    fun showGenericError()
    fun showImageViewer(title: String, filename: String)
    fun showTextViewer(title: String, filename: String)
}
