/*
 * Shows an NGDP artifact from the launching intent full screen. onCreate inflates the layout,
 * attaches itself to the injected presenter, then reads the extras, asks the presenter to load the
 * attachment, and fills the drawer with the header, action buttons and folder info. The presenter
 * answers through the AttachmentView callbacks, which put one viewer fragment into viewer_frame
 * and set up the toolbar, or show an error dialog. The toolbar's overflow item opens
 * OverlayActivity with print or share actions. The choice comes back in onActivityResult, where
 * PRINT goes to the current viewer fragment and SHARE goes to the presenter.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.ngdpviewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.domain.models.DrawerMode
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.ngdp.NgdpAction
import dk.torberel.app.domain.models.message.ngdp.NgdpArtifact
import dk.torberel.app.presentation.base.FragmentCallbacks
import dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentPresenter
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentView
import dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo.FolderInfoFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.header.HeaderFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewerFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewerFragment
import dk.torberel.app.presentation.ui.overlay.screens.OverlayAction
import dk.torberel.app.presentation.ui.overlay.screens.OverlayActivity
import dk.torberel.app.presentation.ui.overlay.screens.OverlayScreen
import javax.inject.Inject
import dk.torberel.app.R
import utils.openFileExternally

/**
 * Implements AttachmentView so the presenter can drive the screen, and
 * HeaderFragment.ListenerModel so the header can ask to close it.
 */
class NgdpAttachmentFullScreenViewerActivity : NgdpAttachmentViewerBase(), AttachmentView, HeaderFragment.ListenerModel {


    /**
     * Field-injected; it has to be set before onCreate reaches presenter.attachView, or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: AttachmentPresenter

    /**
     * The viewer fragment last put in viewer_frame. It stays null until a show*Viewer callback
     * runs, and a PRINT result with null here does nothing.
     */
    private var currentFragment: Fragment? = null

    private var headerFragment: HeaderFragment? = null
    private var folderInfoFragment: FolderInfoFragment? = null
    private var actionButtonFragment: ActionButtonComponentFragment? = null

    /**
     * Action lists passed to the overlay: printActions holds only PRINT, while shareActions holds
     * PRINT then SHARE. Only showPdfViewer passes shareActions.
     */
    private val printActions = ArrayList<OverlayAction>()
    private val shareActions = ArrayList<OverlayAction>()

    /**
     * Filled in the initializer, so both lists are complete before onCreate; nothing else in this
     * class adds to them.
     */
    init {
        printActions += OverlayAction(OverlayScreen.PRINT)

        shareActions += OverlayAction(OverlayScreen.PRINT)
        shareActions += OverlayAction(OverlayScreen.SHARE)
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Must come before readIntentExtras, because showArtifact touches binding and adds
        // fragments to drawer_container.
        inflateContent(R.layout.activity_ngdp_attachment_fullscreen_viewer)

        // Attaching before readIntentExtras gives the presenter its view before loadAttachment
        // runs, so the presenter can call back straight away.
        presenter.attachView(this)
        readIntentExtras()
    }


    private fun showFolderInfo() {
        // The tag lookup keeps a second FolderInfoFragment out of the drawer, for example one
        // restored by the fragment manager after recreation. In that case folderInfoFragment stays
        // null.
        if(supportFragmentManager.findFragmentByTag(FolderInfoFragment::class.java.simpleName) == null) {
            val fragment = FolderInfoFragment()
            val data = Bundle()
            data.putBoolean("ngdpFolder", true)
            fragment.arguments = data
            supportFragmentManager.beginTransaction().add(R.id.drawer_container, fragment, FolderInfoFragment::class.java.simpleName).commit()
            folderInfoFragment = fragment
        }
    }

    private fun showActionButtons(data: List<NgdpAction>?) {
        if(supportFragmentManager.findFragmentByTag(ActionButtonComponentFragment::class.java.simpleName) == null) {
            val fragment = ActionButtonComponentFragment()
            val bundle = Bundle()
            // When actions are null, "attachmentdata" is left out and the fragment gets an empty
            // argument bundle.
            if(data != null) {
                bundle.putParcelableArray("attachmentdata", data.toTypedArray())
            }
            fragment.arguments = bundle

            supportFragmentManager.beginTransaction().add(R.id.drawer_container, fragment, ActionButtonComponentFragment::class.java.simpleName).commit()
            actionButtonFragment = fragment
        }
    }

    private fun showHeader(data: String?) {
        if(supportFragmentManager.findFragmentByTag(HeaderFragment::class.java.simpleName) == null) {
            headerFragment = HeaderFragment()

            val bundle = Bundle()
            bundle.putBoolean("showdivider", true)
          if(data != null) {
              bundle.putString("title", data)
          }
            headerFragment?.arguments = bundle
            // Registered only when a new header is created. The lambda reads headerFragment when
            // it fires, not when it is registered.
            setStateListener { state ->
                headerFragment?.onStateChanged(state)
            }

            // replace removes whatever is already in drawer_container. showArtifact calls
            // showHeader first, so the action buttons and folder info are committed after this
            // replace and are kept.
            supportFragmentManager.beginTransaction().replace(R.id.drawer_container, headerFragment!!, HeaderFragment::class.java.simpleName).commit()
        }
    }

    /**
     * A null artifact still builds all three drawer parts: a header with no title, action buttons
     * with no data, and the folder info.
     */
    private fun showArtifact(data: NgdpArtifact?) {

        showHeader(data?.title)
        showActionButtons(data?.actions)
        showFolderInfo()

        updatePeakHeight(120)
        binding.drawerHandle?.visibility = View.GONE

        setDrawerMode(DrawerMode.NORMAL)
    }

    /**
     * Called again for each viewer or error. Clearing the menu first keeps repeated calls from
     * stacking several overflow items.
     */
    private fun setupToolbar(title: String, actions: ArrayList<OverlayAction>) {
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_close)
        binding.toolbarLayout.toolbar.title = title
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.toolbarLayout.toolbar.menu?.clear()
        val overflowItem = binding.toolbarLayout.toolbar.menu?.add(Translation.accessibility.messageActionsButton)
        overflowItem?.setIcon(R.drawable.ic_more_actions)
        overflowItem?.setShowAsAction( MenuItem.SHOW_AS_ACTION_ALWAYS)
        overflowItem?.setOnMenuItemClickListener {

            // The request code must match the check in onActivityResult, or the chosen action is
            // ignored.
            startActivityForResult(OverlayActivity.createIntent(this, actions), 1454)

            true
        }
    }


    private fun readIntentExtras() {
        // A missing extra, or one that is not an NgdpArtifact, becomes null through the safe cast,
        // and that null goes to both the presenter and showArtifact.
        val data = intent.extras?.get("ngdpContent") as? NgdpArtifact
        val filename = intent.extras?.getString("filename")
        val mimetype = intent.extras?.getString("mimetype")
        // The second argument is passed as null; the artifact, filename and mimetype come straight
        // from the extras.
        presenter.loadAttachment(data, null, filename, mimetype)
        showArtifact(data)
    }


    /**
     * The dialog cannot be cancelled, so the only way out is OK, which finishes the activity.
     */
    private fun showErrorDialog(title: String, message: String) {
        setupToolbar("", printActions)
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(Translation.defaultSection.ok) { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    companion object {
        /**
         * The keys must match the ones read in readIntentExtras. mimetype may be null, and it
         * reaches the presenter as null.
         */
        fun createIntent(context: Context, attachment: NgdpArtifact, filename: String, mimetype: String?): Intent {
            val intent = Intent(context, NgdpAttachmentFullScreenViewerActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "ngdpContent" to attachment,
                    "filename" to filename,
                    "mimetype" to mimetype
                )
            )
            return intent
        }

    }

    /**
     * The header's close request is routed to closeViewer.
     */
    override fun onCloseRequested() {
        closeViewer()
    }

    override fun showHtmlViewer(title:String, filename: String) {
        setupToolbar(title, printActions)
        val fragment = HtmlViewerFragment().withFilenameArgument(filename)
        supportFragmentManager.beginTransaction().replace(R.id.viewer_frame, fragment, HtmlViewerFragment::class.java.simpleName).commit()
        currentFragment = fragment
    }


    override fun openExternally(fileName: String) {
        openFileExternally(this@NgdpAttachmentFullScreenViewerActivity, fileName)

    }


    override fun showPdfViewer(title:String,filename: String) {
        setupToolbar(title, shareActions)

        val fragment = PdfViewComponentFragment().withFilenameArgument(filename)
        supportFragmentManager.beginTransaction().replace(R.id.viewer_frame, fragment, PdfViewComponentFragment::class.java.simpleName).commit()
        currentFragment = fragment
    }

    override fun showUnsupportedFile(extension: String) {
        // The message is the title followed by the extension; for extension "xyz" it reads
        // "<unsupportedFileTitle>: xyz".
        showErrorDialog(Translation.mail.unsupportedFileTitle, Translation.mail.unsupportedFileTitle + ": "+ extension)
    }

    override fun showGenericError() {
        setupToolbar("", printActions)
        showErrorDialog(Translation.error.errorTitle, Translation.error.unknownError)
    }

    override fun showImageViewer(title:String, filename: String) {
        setupToolbar(title, printActions)
        val fragment = ImageViewFragment().withFilenameArgument(filename)
        supportFragmentManager.beginTransaction().replace(R.id.viewer_frame, fragment, ImageViewFragment::class.java.simpleName).commit()
        currentFragment = fragment


    }

    override fun showTextViewer(title:String,filename: String) {

        setupToolbar(title, printActions)
        val fragment = TextViewerFragment().withFilenameArgument(filename)
        supportFragmentManager.beginTransaction().replace(R.id.viewer_frame, fragment, TextViewerFragment::class.java.simpleName).commit()
        currentFragment = fragment
    }

    /**
     * Replaces any existing arguments with a bundle that holds only the filename under "URI", and
     * returns the same fragment so it can be chained.
     */
    private fun Fragment.withFilenameArgument(filename: String): Fragment {
        arguments = bundleOf("URI" to filename)
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes stop at the super call.
        if (requestCode == 1454) {
            // The overlay returns the chosen action under "res"
            val resScreen = data?.let { IntentCompat.getSerializableExtra(it, "res", OverlayScreen::class.java) }
            when (resScreen) {
                OverlayScreen.PRINT -> {
                    val fragment = currentFragment
                    // PRINT only works once a viewer fragment is shown and it is a FragmentCallbacks.
                    // Otherwise it does nothing.
                    if (fragment is FragmentCallbacks) {
                        fragment.onPrint()
                    }
                }
                // SHARE is only in shareActions, so only a PDF opened through showPdfViewer offers
                // it.
                OverlayScreen.SHARE -> {
                    presenter.share()
                }
                else -> {}
            }
        }
    }

}
