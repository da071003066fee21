/*
 * Shows a message's attachments as a list of inflated rows and passes taps on them to the
 * presenter. showMessage picks a list builder by message kind: a regular message gets one row per
 * Content, and an Ngdp message gets one row per file of each artifact. The presenter then calls
 * back into the view methods. The show…File methods launch a full-screen viewer activity, and the
 * show…Attachment methods show a confirmation dialog when PushNotificationManager.canSave returns
 * false. The binding only exists between onCreateView and onDestroyView, and presenter and
 * formatter must be assigned before onViewCreated runs.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments

import app.di.LayoutIds
import app.di.ResourceIds
import utils.PushNotificationManager
import app.ui.binding.LoadingBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.Content
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import dk.torberel.app.domain.models.ngdp.NgdpPerformanceEvent
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.ngdpviewer.NgdpAttachmentFullScreenViewerActivity
import logging.Logger
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AttachmentsFragment : BaseAttachmentFragment(), AttachmentDetailView {
    
    /**
     * Both lateinit fields must be assigned from outside before use, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: AttachmentDetailPresenter
    lateinit var formatter: Formatter
    
    /**
     * Holds a value only between onCreateView and onDestroyView, so every binding!! call outside
     * that window throws.
     */
    private var binding: LoadingBinding? = null
    
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = LoadingBinding.inflate(inflater, container, false)
        
        return binding!!.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached only after the binding exists, so its callbacks such as
        // setLoading have a view to update.
        presenter.attachView(this)
    }
    
    override fun setLoading(isLoading: Boolean) {
        binding!!.progress.visibility = if(isLoading) View.VISIBLE else View.GONE
    }
    
    /**
     * When canSave is true, or the fragment has no context, nothing happens here. Otherwise a
     * dialog appears, and choosing save passes the same Content back through
     * presenter.onContentLoaded.
     */
    override fun showContentAttachment(attachment: Content, filename: String, mimeType: String) {
        context?.let {
            if(!PushNotificationManager.canSave(it, filename, mimeType)) {
                context?.let { context ->
                    MaterialAlertDialogBuilder(context)
                        .setTitle(Translation.error.attachmentErrorTitle)
                        .setMessage(Translation.error.attachmentErrorMessage)
                        .setPositiveButton(Translation.error.attachmentErrorSaveBtn) { dialog, which ->
                            presenter.onContentLoaded(attachment)
                        }
                        .setNegativeButton(Translation.error.attachmentErrorNegativeBtn) { dialog, which ->
                            //just close dialog
                        }
                        .show()
                }
            }
        }
    }
    
    override fun showContentFile(attachment: Content, filename: String, mimeType: String) {
        this.startActivity(AttachmentFullScreenViewerActivity.createIntent(requireContext(), attachment, filename, mimeType))
    }
    
    /**
     * Starts the open-time performance measurement before asking the presenter for the file.
     * showNgdpAttachment stops it.
     */
    private fun openNgdpAttachment(artifact: NgdpArtifact, fileId: String) {
        setOpenMeasurementActive(true)
        presenter.onNgdpFileSelected(artifact, fileId)
    }
    
    private fun setOpenMeasurementActive(active: Boolean) {
        baseActivity?.let {
            it.logPerformanceEvent(active, NgdpPerformanceEvent.ATTACHMENT_OPEN_MEASUREMENT)
        }
    }
    
    override fun showNgdpAttachment(attachment: NgdpArtifact, filename: String, mimeType: String) {
        // Stops the measurement before the canSave check, so it ends whether or not the dialog is
        // shown.
        setOpenMeasurementActive(false)
        context?.let {
            if(!PushNotificationManager.canSave(it, filename, mimeType)) {
                context?.let { context ->
                    MaterialAlertDialogBuilder(context)
                        .setTitle(Translation.error.attachmentErrorTitle)
                        .setMessage(Translation.error.attachmentErrorMessage)
                        .setPositiveButton(Translation.error.attachmentErrorSaveBtn) { dialog, which ->
                            presenter.onNgdpArtifactSelected(attachment)
                        }
                        .setNegativeButton(Translation.error.attachmentErrorNegativeBtn) { dialog, which ->
                            //just close dialog
                        }
                        .show()
                }
            }
        }
    }
    
    override fun showNgdpFile(attachment: NgdpArtifact, filename: String, mimeType: String) {
        this.startActivity(NgdpAttachmentFullScreenViewerActivity.createIntent(requireContext(), attachment, filename, mimeType))
    }
    
    /**
     * The when covers the two Message subtypes handled here. Each builder replaces the current
     * rows.
     */
    override fun showMessage(message: Message) {
        when(message) {
            is Message.TorberelMessage -> {
                showTorberelAttachments(message)
            }
            is Message.NgdpMessage -> {
                showNgdpAttachments(message)
            }
        }
    }
    
    private fun showTorberelAttachments(message: Message.TorberelMessage) {
        // Clearing first keeps repeated showMessage calls from stacking duplicate rows.
        binding!!.container.removeAllViews()
            var inflater = LayoutInflater.from(context)
            message.let { event ->
                val attachments = event.attachments
                // A null list and an empty list both end in hideAttachmentsViews, which hides the
                // text and the container.
                if(attachments != null) {
                    if(attachments.isNotEmpty()) {
                        for (attachment in attachments) {
                            val contentView =
                                inflater.inflate(LayoutIds.attachmentItem, binding!!.container, false)
                            contentView.findViewById<TextView>(ResourceIds.attachmentTitle)?.text =
                                attachment.title
                            contentView.findViewById<TextView>(ResourceIds.attachmentInfo)?.text =
                                formatter.formatContent(attachment)
                            binding!!.container.addView(contentView)
                            // Each listener captures its own loop attachment, so tapping the
                            // second row passes the second Content to the presenter.
                            contentView.setOnClickListener {
                                presenter.onContentSelected(attachment)
                            }
                        }
                    } else {
                        hideAttachmentsViews()
                    }
                }
                if(event.attachments == null) {
                    hideAttachmentsViews()
                }
            }
    }
    
    private fun showNgdpAttachments(ngdpMessage: Message.NgdpMessage) {
        binding!!.container.removeAllViews()
        val inflater = LayoutInflater.from(context)
            Logger.instance.info("There are ${ngdpMessage.artifacts.size} attachments")
            for (artifact in ngdpMessage.artifacts) {
                val artifactId = artifact.id
                // When the message has no main artifact, this is null, so any artifact with a
                // non-null id passes the check below.
                val ngdpMainArtifactId = ngdpMessage.ngdpMainArtifact?.id
                
                artifact.files.forEach { file ->
                    // Danish files of the main artifact are not listed as attachments
                    if(artifactId != ngdpMainArtifactId || "DA".equals(file.language, ignoreCase = true) == false) {
                        Logger.instance.info("Artifact-Id ${artifact.id} doesn't match ngdpMainArtifact ${ngdpMessage.ngdpMainArtifact?.id}")
                        
                        val contentView = inflater.inflate(LayoutIds.attachmentItem, binding!!.container, false)
                        contentView.findViewById<TextView>(ResourceIds.attachmentTitle)?.text =
                            file.filename ?: ""
                        val textView = contentView.findViewById<TextView>(ResourceIds.actionCount)
                        // The action badge is shown only for artifacts with at least one action.
                        // For example, three actions show "3", and a null or empty list hides the
                        // badge.
                        textView?.visibility = if (artifact.actions?.isNotEmpty() == true) View.VISIBLE else View.GONE
                        if (artifact.actions?.isNotEmpty() == true) {
                            textView?.text = artifact.actions?.size.toString()
                        }
                        binding!!.container.addView(contentView)
                        contentView.setOnClickListener {
                            // Passes both the artifact and the tapped file's id, so the presenter
                            // can tell which file of a multi-file artifact was chosen.
                            openNgdpAttachment(artifact, file.id)
                        }
                    }
                }
            }
    }
    
    /**
     * Hides both the text and the row container, used when a regular message has no attachments.
     */
    private fun hideAttachmentsViews() {
        binding!!.text.visibility = View.GONE
        binding!!.container.visibility = View.GONE
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view be released. Any later binding!! access
        // throws until onCreateView runs again.
        binding = null
    }
}
