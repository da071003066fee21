/*
 * Contract the viewer activity uses: it attaches itself, asks to load a file by title, path and
 * MIME type, and requests sharing.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments

import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import dk.taltaren.arch.presentation.base.BaseView

interface AttachmentPresenter : BaseView<AttachmentView>
{
    fun share()
    fun loadAttachment(ngdpArtifact: NgdpArtifact?, title: String?, uri: String?, mimetype: String?)
}
