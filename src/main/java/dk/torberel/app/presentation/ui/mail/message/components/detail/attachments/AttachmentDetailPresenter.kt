/*
 * Declares the events an attachment detail presenter receives: Content attachments being selected
 * or loaded, and NgdpArtifact items being selected whole or as one file.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments

import dk.torberel.app.domain.models.message.Content
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import dk.taltaren.arch.presentation.base.BaseView

interface AttachmentDetailPresenter : BaseView<AttachmentDetailView> {

    /**
     * The fileId picks one file inside the given artifact.
     */
    fun onNgdpFileSelected(content: NgdpArtifact, fileId: String)

    fun onContentSelected(content: Content)

    fun onContentLoaded(content: Content)

    fun onNgdpArtifactSelected(content: NgdpArtifact)
}
