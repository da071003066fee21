/*
 * Opens the attachments of the app state's current message through one interactor. Torberel
 * contents and NGDP artifacts share the same path: open launches the interactor, and its ready
 * callback stores the filename and mimeType. The stored pair is reused when the view later hands
 * back an attachment that the user chose to save. The loading flag is set on launch and cleared by
 * every result or error.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.SupportedAttachments
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Content
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import dk.torberel.app.mail.domain.interactors.message.OpenAttachmentInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * The attachments of the message that is open (the app state's current message): a tapped
 * attachment is downloaded and shown full screen when a viewer supports its type; otherwise the
 * user is offered to save it, and saving shows it full screen as well, from where it is opened
 * externally.
 */
class AttachmentComponentPresenter(
    private val appState: AppStateManager,
    private val openAttachmentInteractor: OpenAttachmentInteractor
) : BasePresenterImpl<AttachmentDetailView>(), AttachmentDetailPresenter, OpenAttachmentInteractor.Output
{
    // Holds the values of the last ready callback. They are null until the first one arrives.
    private var filename: String? = null
    private var mimeType: String? = null

    init
    {
        openAttachmentInteractor.setOutput(this)
    }

    override fun onViewCreated(view: AttachmentDetailView)
    {
        super.onViewCreated(view)
        runAction {
            // With no current message, the view is left empty.
            appState.state?.currentMessage?.let { showMessage(it) }
        }
    }

    private fun open(content: Content?, artifact: NgdpArtifact?, fileId: String?)
    {
        // Without a current message nothing starts, and loading is never switched on.
        val message = appState.state?.currentMessage ?: return
        runAction { it.setLoading(true) }
        // The user id is taken from the state's impersoniateUser, or is null without one.
        openAttachmentInteractor.setInput(OpenAttachmentInteractor.Input(message, content, appState.state?.impersoniateUser?.userId, artifact, fileId))
        launchInScope { openAttachmentInteractor.run() }
    }

    override fun onContentSelected(content: Content) = open(content, null, null)

    override fun onNgdpFileSelected(content: NgdpArtifact, fileId: String) = open(null, content, fileId)

    override fun onContentLoaded(content: Content)
    {
        val filename = filename ?: return
        runAction { it.showContentFile(content, filename, mimeType ?: "*/*") }
    }

    override fun onNgdpArtifactSelected(content: NgdpArtifact)
    {
        val filename = filename ?: return
        runAction { it.showNgdpFile(content, filename, mimeType ?: "*/*") }
    }

    override fun onTorberelAttachmentReady(attachment: Content, filename: String, mimeType: String)
    {
        this.filename = filename
        this.mimeType = mimeType
        runAction {
            it.setLoading(false)
            // For example, a type known to SupportedAttachments opens full screen at once, while
            // an unknown one goes to showContentAttachment, where the user may choose to save it.
            if (SupportedAttachments.supportedType(mimeType) != null) it.showContentFile(attachment, filename, mimeType)
            else it.showContentAttachment(attachment, filename, mimeType)
        }
    }

    override fun onNgdpAttachmentReady(attachment: NgdpArtifact, filename: String, mimeType: String)
    {
        this.filename = filename
        this.mimeType = mimeType
        runAction {
            it.setLoading(false)
            if (SupportedAttachments.supportedType(mimeType) != null) it.showNgdpFile(attachment, filename, mimeType)
            else it.showNgdpAttachment(attachment, filename, mimeType)
        }
    }

    // Loading is cleared before the error shows, so the spinner never stays up after a failure.
    override fun onError(error: ViewError)
    {
        runAction {
            it.setLoading(false)
            it.showError(error)
        }
    }
}
