/*
 * Lists the latest uploads and uploads a file the user picks. The upload button opens the system
 * picker, whose result opens FileUploadActivity, whose result starts UploadFileInteractor. When
 * the upload finishes the list loads again, or, with no view at that moment, the shared
 * refreshNeeded flag makes onResume load it. Interactor answers arrive off the main thread and are
 * posted to it before they touch views.
 */
package dk.torberel.app.presentation.ui.uploads.components

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ui.rows.MessageRowModel
import com.airbnb.epoxy.EpoxyRecyclerView
import dk.torberel.app.R
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.mail.domain.interactors.message.GetLatestUploadsInteractor
import dk.torberel.app.mail.domain.interactors.message.UploadFileInteractor
import dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadActivity
import kotlinx.coroutines.launch

/**
 * The upload folder's screen that the folders screen opens: it lists the
 * uploads (GetLatestUploadsInteractor, rows in their uploads form, formatted by [formatter]) and uploads
 * a picked file: FileUploadActivity previews it and returns its name and folder, which UploadFileInteractor's
 * input takes as they are; then the list loads again.
 */
class UploadsFragment : UploadsBaseFragment(R.layout.fragment_uploads), GetLatestUploadsInteractor.Output, UploadFileInteractor.Output {
    lateinit var formatter: Formatter
    @JvmField var listener: ListenerModel? = null
    lateinit var latestUploadsInteractor: GetLatestUploadsInteractor
    lateinit var uploadFileInteractor: UploadFileInteractor

    private val fileUpload = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // Only an OK result with data starts an upload; each missing extra becomes an empty
        // string. The run uses the fragment's scope rather than the view's, so it can finish after
        // the view is gone.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            uploadFileInteractor.setInput(UploadFileInteractor.Input(data.getStringExtra("destinationFolderId") ?: "",
                data.getStringExtra("filename") ?: "", data.getStringExtra("filePath") ?: "", data.getStringExtra("mimeType") ?: ""))
            uploadFileInteractor.setOutput(this)
            lifecycleScope.launch { uploadFileInteractor.run() }
        }
    }

    /**
     * A null uri, as when the picker is cancelled, does nothing.
     */
    private val filePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            fileUpload.launch(Intent(requireContext(), FileUploadActivity::class.java)
                .putExtra("filePath", it.toString()).putExtra("mimeType", requireContext().contentResolver.getType(it)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.uploadButton).setOnClickListener { filePicker.launch("*/*") }
        loadUploads()
    }

    override fun onResume() {
        super.onResume()
        // Cleared before loading, so the flag asks for one reload only.
        if (refreshNeeded) {
            refreshNeeded = false
            loadUploads()
        }
    }

    private fun loadUploads() {
        // Input and listener are set before run is launched; the run is tied to the view's
        // lifecycle and is cancelled when the view is destroyed.
        latestUploadsInteractor.loadMessages(GetLatestUploadsInteractor.PagingInput(0, 50))
        latestUploadsInteractor.setListener(this)
        viewLifecycleOwner.lifecycleScope.launch { latestUploadsInteractor.run() }
    }

    // The interactors answer on their executor's thread; the screen takes the answers on its own.
    override fun showMessages(messages: List<Message.TorberelMessage>) = onMainThread {
        // With no view, nothing is drawn. Row ids are message ids; with three messages, index 0 is
        // first and index 2 last, and a single message is both.
        view?.findViewById<EpoxyRecyclerView>(R.id.uploadsList)?.withModels {
            messages.forEachIndexed { idx, message ->
                MessageRowModel(message = message, isFirst = idx == 0, isLast = idx == messages.lastIndex, showUploads = true,
                    formatter = formatter).id(message.messageId).addTo(this)
            }
        }
    }

    override fun onUploadFinished() = onMainThread {
        // With no view, the reload waits for the next onResume.
        if (view != null) loadUploads() else refreshNeeded = true
    }

    override fun onUploadProgress(pct: Double) {}

    override fun showError(error: ViewError) = onMainThread { super.showError(error) }

    override fun onUploadError(error: ViewError) = showError(error)

    /**
     * Posting queues the block even when already on the main thread, so it always runs later, not
     * inline.
     */
    private fun onMainThread(block: () -> Unit) {
        android.os.Handler(android.os.Looper.getMainLooper()).post(block)
    }

    companion object {
        // Shared flag: reload the uploads the next time the screen shows
        var refreshNeeded = false
    }
}
