/*
 * Declares what an attachment detail screen can render on top of MessageView: Content and
 * NgdpArtifact items, each as an attachment or as a file, the parent message, and a loading state.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments

import dk.torberel.app.domain.models.message.Content
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import dk.torberel.app.presentation.base.MessageView

interface AttachmentDetailView : MessageView {
    /**
     * Every show call gets the display filename and MIME type alongside the item from its caller.
     */
    fun showContentAttachment(attachment: Content, filename: String, mimeType: String)
    fun showContentFile(attachment: Content, filename: String, mimeType: String)
    fun showNgdpAttachment(attachment: NgdpArtifact, filename: String, mimeType: String)
    fun showNgdpFile(attachment: NgdpArtifact, filename: String, mimeType: String)
    fun showMessage(message: Message)
    fun setLoading(isLoading: Boolean)
}
