/*
 * Previews a file handed over in the launching intent and lets the user name it and choose a
 * destination folder, then returns those choices to the caller. onCreate passes the intent's path
 * and MIME type to the presenter. The FileUploadView methods below then fill in the name field,
 * add an image, HTML or text viewer fragment, and set the folder. The result starts as cancelled
 * and becomes RESULT_OK, with name, folder id, path and MIME type, only when confirm is pressed
 * with a folder chosen.
 */
package dk.torberel.app.presentation.ui.uploads.screens.fileupload

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment

import app.presentation.common.putArgument
import databinding.FileUploadBinding
import app.di.ResourceIds

import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity
import dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewerFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewerFragment

import javax.inject.Inject

class FileUploadActivity : InjectableFileUploadActivity(), FileUploadView
{
    override fun getDefaultThemeId(): Int
    {
        return ResourceIds.fileUploadTheme
    }

    override fun isStartExpanded(): Boolean
    {
        return true
    }

    @Inject
    lateinit var presenter: FileUploadPresenter

    @Inject
    lateinit var formatter: Formatter

    companion object
    {
    }

    private lateinit var activityBinding: FileUploadBinding
    // Last viewer fragment added; each show call overwrites this reference.
    private var currentFragment: Fragment? = null
    // Null until setDestinationFolder or a folder picker result sets it, and confirm does nothing
    // while it is null.
    private var selectedFolder: Folder? = null
    private var filePath: String? = null
    // May stay null, in which case the returned result falls back to application/octet-stream.
    private var mimeType: String? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        activityBinding = FileUploadBinding.inflate(getLayoutInflater())
        addContentView(activityBinding.root)
        presenter.onViewCreated(this)

        getHeaderView()?.visibility = View.GONE
        findViewById<View>(ResourceIds.secondaryHeader)?.visibility = View.GONE

        // A file is loaded only when the intent carries a path; the MIME type may still be null.
        intent.getStringExtra("filePath")?.let {
            mimeType = intent.getStringExtra("mimeType")
            presenter.loadFile(it, mimeType)
        }

        // Upload permission decides both whether tapping the content layout opens folder creation
        // and, below, whether the name field and submit button are usable.
        if (presenter.canUpload())
        {
            activityBinding.contentLayout.setOnClickListener(this::onNewFolderClicked)
        }
        activityBinding.actionButton.setOnClickListener(this::onCancelClicked)
        activityBinding.inputEditText.addTextChangedListener(object : TextWatcher
        {
            override fun afterTextChanged(s: Editable?)
            {
                updateConfirmEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        activityBinding.submitButton.setOnClickListener(this::onConfirmClicked)

        if (!presenter.canUpload())
        {
            activityBinding.inputEditText.isEnabled = false
            activityBinding.submitButton.isEnabled = false
        }
        // Default result, so leaving through back or the cancel button reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
    }

    override fun setFilePath(filePath: String)
    {
        this.filePath = filePath
        try
        {
            val uri = Uri.parse(filePath)
            activityBinding.inputEditText.setText(uri.lastPathSegment)
        }
        catch (ex: Throwable)
        {
            activityBinding.inputEditText.setText("")
        }
        // Called directly because loadFile in onCreate can reach here before the text watcher is
        // attached.
        updateConfirmEnabled()
    }

    private fun onNewFolderClicked(view: View)
    {
        val intent = NewFolderActivity.createIntent(this, null, null, false, editMode = false)
        // onActivityResult does not check this request code, so any OK result is read as a folder
        // selection.
        startActivityForResult(intent, 2468)
    }

    private fun onConfirmClicked(view: View)
    {
        val folder = selectedFolder
        if (folder != null)
        {
            val intent = Intent()
            // The name is trimmed before it is returned to the caller.
            intent.putExtra("filename", activityBinding.inputEditText.text.toString().trim())
            intent.putExtra("destinationFolderId", folder.id)
            intent.putExtra("filePath", filePath)
            intent.putExtra("mimeType", mimeType ?: "application/octet-stream")

            setResult(RESULT_OK, intent)
            finishAfterTransition()
        }
    }

    private fun onCancelClicked(view: View)
    {
        // Routed through the back dispatcher so the RESULT_CANCELED set in onCreate is what the
        // caller receives.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun showHtml(uri: String)
    {
        // Posted to the main looper so the fragment transaction runs on the UI thread whichever
        // thread the call comes from.
        Handler(getMainLooper()).post {
            showHtmlViewer(uri)
        }
    }

    private fun showHtmlViewer(uri: String)
    {
        // The URI travels as the fragment argument under key URI, and the fragment is added to the
        // viewer container tagged with its class simple name.
        currentFragment = HtmlViewerFragment().apply { putArgument("URI", uri) }
        currentFragment?.let {
            this@FileUploadActivity.supportFragmentManager.beginTransaction().add(ResourceIds.viewerContainer, it, HtmlViewerFragment::class.java.getSimpleName()).commit()
        }
    }

    override fun showText(uri: String)
    {
        Handler(getMainLooper()).post {
            showTextViewer(uri)
        }
    }

    private fun showTextViewer(uri: String)
    {
        currentFragment = TextViewerFragment().apply { putArgument("URI", uri) }
        currentFragment?.let {
            this@FileUploadActivity.supportFragmentManager.beginTransaction().add(ResourceIds.viewerContainer, it, TextViewerFragment::class.java.getSimpleName()).commit()
        }
    }

    override fun showImage(uri: String)
    {
        Handler(getMainLooper()).post {
            showImageViewer(uri)
        }
    }

    private fun showImageViewer(uri: String)
    {
        currentFragment = ImageViewFragment().apply { putArgument("URI", uri) }
        currentFragment?.let {
            this@FileUploadActivity.supportFragmentManager.beginTransaction().add(ResourceIds.viewerContainer, it, ImageViewFragment::class.java.getSimpleName()).commit()
        }
    }

    override fun onResume()
    {
        super.onResume()
        // Android delivers onActivityResult before onResume, so a folder just picked is passed to
        // the presenter here.
        presenter.updateFolder(selectedFolder)
    }

    override fun setDestinationFolder(folder: Folder)
    {
        selectedFolder = folder
        // A folder without a name leaves the title empty.
        activityBinding.titleText.text = folder.name ?: ""
        updateConfirmEnabled()
    }

    private fun updateConfirmEnabled()
    {
        // Both conditions are needed, e.g. a chosen folder with a cleared name disables the
        // button.
        activityBinding.submitButton.isEnabled = (selectedFolder != null && (activityBinding.inputEditText.text.toString().length > 0))
    }

    override fun hideHint()
    {
        findViewById<TextView>(ResourceIds.hintText)?.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK)
        {
            // The first element of the selectedFolders list becomes the folder; a missing or empty
            // list resets it to null.
            val sList = data?.let { IntentCompat.getSerializableExtra(it, "selectedFolders", ArrayList::class.java) }
            selectedFolder = sList?.firstOrNull() as Folder?
        }
    }


}
