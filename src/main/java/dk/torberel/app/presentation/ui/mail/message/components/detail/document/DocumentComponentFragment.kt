/*
 * Shows a single document row for the message the presenter hands over, and reacts when saving an
 * attachment fails. After onViewCreated registers the fragment with the presenter, showMessage
 * remembers the message, makes the container visible and fills the title and size for that message
 * kind. Tapping the row sends the message back through onOpenClicked. When the presenter calls
 * saveAttachment and saving returns false, an alert's positive button passes the remembered
 * message's content to presenter.showContent.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentDocumentComponentBinding
import dk.torberel.app.domain.managers.FolderManager
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.Message
import app.presentation.common.AttachmentFileUtils
import javax.inject.Inject
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.viewbinding.viewBinding

class DocumentComponentFragment : BaseDocumentFragment(), DocumentView
{
    private val binding by viewBinding(FragmentDocumentComponentBinding::bind)

    @Inject
    lateinit var presenter: DocumentPresenter

    @Inject
    lateinit var formatter: Formatter

    @Inject
    lateinit var attachmentManager: FolderManager

    // This is the last message given to showMessage, and the save-failure dialog reads it. It
    // stays null until showMessage is first called.
    private var currentMessage: Message? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return inflater.inflate(R.layout.fragment_document_component, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
    }

    // Only an TorberelMessage with non-null content reaches the presenter; NgdpMessage and null do
    // nothing.
    private fun openContent(message: Message?)
    {
        when (message)
        {
            is Message.TorberelMessage ->
            {
                message.content?.let {
                    presenter.showContent(it)
                }
            }
            is Message.NgdpMessage ->
            {
            }
            null ->
            {
            }
        }
    }

    private fun bindDocumentItem(title: String, size: String, msg: Message)
    {
        binding.titleTv.text = title
        binding.sizeTv.text = size

        // The listener captures msg, and setting a new listener replaces the old one, so the row
        // always opens the latest bound message.
        binding.itemContainer.setOnClickListener()
        {
            presenter.onOpenClicked(msg)
        }
    }

    private fun showTorberelDocument(message: Message.TorberelMessage)
    {
        // showMessage sets the container to VISIBLE before this check. A Torberel message without
        // content hides the row here, and a later message with content shows it again.
        if (message.content == null)
        {
            binding.documentContainer.visibility = View.GONE
            return
        }

        // Add main content
        message.content?.let {
            bindDocumentItem(it.title, formatter.formatContent(it), message)
        }
    }

    private fun showNgdpDocument(message: Message.NgdpMessage)
    {
        // Ngdp messages get an empty size text, but the row is still bound and clickable.
        bindDocumentItem(message.title, "", message)
    }

    override fun showMessage(message: Message)
    {
        // It is stored before rendering so that a later save failure can reopen this same message.
        currentMessage = message
        binding.documentContainer.visibility = View.VISIBLE
        when (message)
        {
            is Message.TorberelMessage ->
            {
                showTorberelDocument(message)
            }
            is Message.NgdpMessage ->
            {
                showNgdpDocument(message)
            }
        }
    }

    override fun saveAttachment(filename: String, mimeType: String)
    {
        // The condition is true only when a context exists and save returns false. Without a
        // context the left side is null, so no dialog appears.
        if (context?.let { AttachmentFileUtils.save(it, filename, mimeType) } == false)
        {
            // The positive button reaches presenter.showContent only for a Torberel message that
            // has content. The negative button just lets the dialog close.
            context?.let { ctx ->
                MaterialAlertDialogBuilder(ctx)
                    .setTitle(Translation.error.attachmentErrorTitle)
                    .setMessage(Translation.error.attachmentErrorMessage)
                    .setPositiveButton(Translation.error.attachmentErrorSaveBtn) { dialog, which -> openContent(currentMessage) }
                    .setNegativeButton(Translation.error.attachmentErrorNegativeBtn) { dialog, which -> }
                    .show()
            }
        }
    }
}
