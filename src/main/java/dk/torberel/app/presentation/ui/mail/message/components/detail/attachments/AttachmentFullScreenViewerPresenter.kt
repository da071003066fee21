/*
 * Checks a full-screen attachment request and sends the file to the image, HTML, text or PDF
 * viewer picked from its MIME type, or reports it as unsupported. Only the PDF branch stores the
 * path that share opens externally, so share does something only after a PDF has been shown.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments

import dk.torberel.app.domain.models.SupportedAttachments
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import java.io.File

class AttachmentFullScreenViewerPresenter : BasePresenterImpl<AttachmentView>(), AttachmentPresenter {

    /**
     * Written only in the PDF branch; while it is null, share does nothing.
     */
    private var pdfFilePath: String? = null
    private var pdfMimeType: String? = null

    private fun showAttachment(title: String, mimeType: String, filePath: String) {

        return when (SupportedAttachments.supportedType(mimeType)) {
            is SupportedAttachments.Image -> runWithView {
                it.showImageViewer(title, filePath)
            }
            is SupportedAttachments.Html -> runWithView { it.showHtmlViewer(title, filePath) }
            is SupportedAttachments.Text -> runWithView { it.showTextViewer(title, filePath) }
            is SupportedAttachments.Pdf -> {
                pdfFilePath = filePath
                pdfMimeType = mimeType
                runWithView { it.showPdfViewer(title, filePath) }
            }
            // Unrecognised types report the file's extension, for example "xyz" for "/tmp/a.xyz".
            null -> runWithView { it.showUnsupportedFile(File(filePath).extension) }
        }
    }

    override fun share() {
        runWithView {
            pdfFilePath?.let { filePath ->
                it.openExternally(filePath)
            }
        }
    }

    override fun loadAttachment(
        ngdpContent: NgdpArtifact?,
        title: String?,
        filePath: String?,
        mimeType: String?
    ) {

        if ((title == null && ngdpContent == null) || filePath == null || mimeType == null) {
            runWithView { it.showGenericError() }
        } else {
            // A given title wins over the artifact's title. If title is null, the artifact's title
            // is used, and if that is also null the method returns without showing anything.
            val actualTitle = title ?: ngdpContent?.title ?: return
            showAttachment(actualTitle, mimeType, filePath)
        }
    }
}
