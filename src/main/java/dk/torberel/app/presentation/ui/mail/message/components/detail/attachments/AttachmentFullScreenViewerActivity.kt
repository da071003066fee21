/*
 * Shows one mail attachment full screen, using the title, file path and MIME type carried in its
 * launch intent. On creation it clears any restored viewer, attaches itself to the presenter and
 * asks it to load the file. The presenter answers through one of the show or open methods, which
 * set up the toolbar and add the matching viewer fragment. The toolbar's action item opens an
 * overlay for a result, which is then routed to the presenter for share or to the shown fragment
 * for print. Error paths show a dialog that finishes the activity.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments

import androidx.core.os.bundleOf
import logging.Logger
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.R
import utils.openFileExternally
import app.ui.binding.ContentHolderBinding

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment

import dk.torberel.app.domain.models.Translation
import dk.torberel.app.presentation.base.FragmentCallbacks
import dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewerFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewerFragment
import dk.torberel.app.presentation.ui.overlay.screens.OverlayAction
import dk.torberel.app.presentation.ui.overlay.screens.OverlayActivity
import dk.torberel.app.presentation.ui.overlay.screens.OverlayScreen

import androidx.core.content.IntentCompat

import javax.inject.Inject

class AttachmentFullScreenViewerActivity : AttachmentFullScreenViewerBase(), AttachmentView
{
    @Inject lateinit var presenter: AttachmentPresenter
    private lateinit var binding: ContentHolderBinding
    private var currentFragment: Fragment? = null
    // Action list for viewers that only offer printing; only the PDF viewer gets the list that
    // adds sharing.
    private val printButtons = arrayListOf(OverlayAction(OverlayScreen.PRINT))
    private val shareButtons = arrayListOf(OverlayAction(OverlayScreen.PRINT), OverlayAction(OverlayScreen.SHARE))

    companion object IntentFactory
    {

        // Wraps createIntentWithExtras, taking the title from the attachment.
        fun createIntent(context: Context, attachment: dk.torberel.app.domain.models.message.Content, filePath: String, mimeType: String?): Intent
        {
            val title = attachment.title
            return createIntentWithExtras(context, title, filePath, mimeType)
        }

        fun createIntentWithExtras(context: Context, title: String, filePath: String, mimeType: String?): Intent
        {
            val intent = Intent(context, AttachmentFullScreenViewerActivity::class.java)
            // These keys must match the ones read in onCreate; a null mimeType is stored as a null
            // extra and read back as null.
            intent.putExtras(bundleOf("title" to title, "filePath" to filePath, "mimetype" to mimeType))
            return intent
        }
    }

    // Viewer fragments read the file to show from the "URI" argument
    private fun Fragment.withFilePath(filePath: String): Fragment
    {
        arguments = Bundle().apply {
            putString("URI", filePath)
        }
        return this
    }

    private fun setupToolbar(name: String?, actionButtons: ArrayList<OverlayAction>)
    {
        binding.included.toolbar.setNavigationIcon(R.drawable.ic_navigation)
        binding.included.toolbar.title = name ?: ""
        binding.included.toolbar.setNavigationOnClickListener { onNavigationClicked(it) }
        // Clearing first keeps items from stacking when the toolbar is set up again, for example
        // when an error follows a viewer.
        binding.included.toolbar.menu?.clear()
        binding.included.toolbar.menu?.add(Translation.accessibility.messageActionsButton)?.apply {
            setIcon(R.drawable.ic_message_actions)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // The listener captures this call's action list, so the overlay shows the actions of
            // the most recent setup.
            setOnMenuItemClickListener { onActionClicked(actionButtons, it) }
        }
    }

    private fun onNavigationClicked(v: View)
    {
        finish()
    }

    private fun onActionClicked(actionButtons: ArrayList<OverlayAction>, item: MenuItem): Boolean
    {
        // The request code must match the one checked in onActivityResult, or the choice is
        // ignored.
        startActivityForResult(OverlayActivity.createIntent(this, actionButtons), 1454)
        return true
    }

    private fun showErrorDialog(title: String, message: String)
    {

        // Resets the toolbar to an empty title before the dialog appears.
        setupToolbar("", printButtons)
        MaterialAlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(Translation.defaultSection.ok, this::onDialogOkClicked)
                .setCancelable(false)
                .show()
    }

    private fun onDialogOkClicked(dialog: DialogInterface, which: Int)
    {
        finish()
    }

    override fun showHtmlViewer(title: String, filename: String)
    {
        setupToolbar(title, printButtons)
        val fragment = HtmlViewerFragment().withFilePath(filename)
        // The fragment is added rather than replaced, so the container relies on onCreate having
        // emptied it; commit runs later, while currentFragment is set at once.
        supportFragmentManager
                .beginTransaction().add(R.id.fragment_container, fragment, HtmlViewerFragment::class.java.simpleName).commit()
        // Kept so a print result can reach the fragment now on screen.
        currentFragment = fragment
    }

    override fun openExternally(fileName: String)
    {
        openFileExternally(this, fileName)
    }

    override fun showPdfViewer(title: String, filename: String)
    {
        setupToolbar(title, shareButtons)
        val fragment = PdfViewComponentFragment().withFilePath(filename)
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, PdfViewComponentFragment::class.java.simpleName).commit()
        currentFragment = fragment
        Logger.log("attachment full screen activity")
    }

    override fun showUnsupportedFile(extension: String)
    {
        showErrorDialog(Translation.mail.unsupportedFileTitle, "${Translation.mail.unsupportedFileTitle}: $extension")
    }

    override fun showGenericError()
    {
        setupToolbar("", printButtons)
        showErrorDialog(Translation.error.errorTitle, Translation.error.unknownError)
    }

    override fun showImageViewer(title: String, filename: String)
    {
        setupToolbar(title, printButtons)
        val fragment = ImageViewFragment().withFilePath(filename)
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, ImageViewFragment::class.java.simpleName).commit()
        currentFragment = fragment
    }

    override fun showTextViewer(title: String, filename: String)
    {
        setupToolbar(title, printButtons)
        val fragment = TextViewerFragment().withFilePath(filename)
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, TextViewerFragment::class.java.simpleName).commit()
        currentFragment = fragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode)
        {
            1454 ->
            {
                // data is null when the overlay closes without a result, and the extra may be
                // missing; either way extra is null and falls to the empty branch.
                val extra = data?.let { IntentCompat.getSerializableExtra(it, "res", OverlayScreen::class.java) }
                when (extra)
                {
                    OverlayScreen.SHARE -> presenter.share()
                    // Print does nothing unless the fragment on screen is a FragmentCallbacks.
                    OverlayScreen.PRINT -> (currentFragment as? FragmentCallbacks)?.onPrint()
                    else -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ContentHolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager restores the old viewer; removing it with
        // commitNow, before the presenter reloads, stops a second viewer being added on top.
        supportFragmentManager.findFragmentById(R.id.fragment_container)?.let { supportFragmentManager.beginTransaction().remove(it).commitNow() }
        presenter.attachView(this)

        // If the intent has no extras, name, uri and mimetype are all null and are passed on as
        // null.
        val name = intent.extras?.getString("title")
        val uri = intent.extras?.getString("filePath")
        val mimetype = intent.extras?.getString("mimetype")
        // No artifact is given here, so the presenter can only go by title, path and MIME type.
        presenter.loadAttachment(null, name, uri, mimetype)
    }
}
