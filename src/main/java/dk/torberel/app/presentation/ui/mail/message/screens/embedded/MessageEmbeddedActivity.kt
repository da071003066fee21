/*
 * Shows one message as a stack of fragments that the injected MessageEmbeddedViewModel fills in.
 * onCreate attaches this activity to the presenter as its view, then posts reload. The presenter
 * then calls the view methods below. Each adds a fragment to components_container (header, reply,
 * sign, notes, details, attachments, action buttons) or to viewer_container (HTML, image, PDF or
 * text viewer). The overlay menu list starts with three entries and gains more in showSender. The
 * toolbar's more button sends a copy of it to OverlayActivity with request code 1454, and
 * onActivityResult maps the chosen screen back to presenter calls. Back navigation first checks
 * whether an unsent reply warning must be shown.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.embedded

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.DrawerMode
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.Action
import dk.torberel.app.domain.models.message.ActionType
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.MessageType
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.presentation.base.BusyView
import dk.torberel.app.presentation.base.FragmentCallbacks
import dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity
import dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentsFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsComponentFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.TorberelActionButtonFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent.MessageActionConsentFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay.MobilePayActionFragment2
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open.MessageActionOpenFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignButtonFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo.FolderInfoFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.header.HeaderFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.notes.NotesComponentFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyActionFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyHeaderComponentFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewerFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewerFragment
import dk.torberel.app.presentation.ui.overlay.screens.OverlayAction
import dk.torberel.app.presentation.ui.overlay.screens.OverlayActivity
import dk.torberel.app.presentation.ui.overlay.screens.OverlayScreen
import dk.taltaren.nstack.kotlin.util.extensions.getNSString
import extensions.htmlToSpanned
import extensions.saveFileTo
import logging.Logger
import app.mail.opening.PromulgationDialogFragment
import app.di.LayoutIds
import app.di.ResDrawable
import res.ResourceIds
import translations.StringIds
import java.util.Date
import javax.inject.Inject

/**
 * Several overridden view methods do something other than their names suggest. For example,
 * showProgress adds an HTML viewer, showError adds the notes component and dismissDialog adds
 * attachments. Read each body before relying on the name.
 */
class MessageEmbeddedActivity : MessageEmbeddedInjectingActivity(), EmbeddedMessageView, HeaderFragment.Listener
{
    companion object

    // Injected before onCreate runs; its message property is read by the back handler,
    // openMoveFolder and the reply check, and may be null before reload delivers a message.
    @Inject
    lateinit var presenter: MessageEmbeddedViewModel

    @Inject
    lateinit var formatter: Formatter

    // Only used in onBackPressed, where it is dismissed before the default back handling runs.
    @Inject
    lateinit var viewController: BusyView

    // These hold the last fragment each view method added so that later calls, such as
    // showMessageDate, can push new data into them. Each stays null until its adding method runs,
    // and every use goes through a safe call, so updates sent earlier are silently skipped.
    private var headerFragment: HeaderFragment? = null
    private var replyFragment: ReplyActionFragment? = null
    private var replyInputFragment: ReplyHeaderComponentFragment? = null
    private var signFragment: SignButtonFragment? = null
    private var notesFragment: NotesComponentFragment? = null
    private var detailsFragment: DetailsComponentFragment? = null
    private var attachmentsFragment: AttachmentsFragment? = null
    private var folderInfoFragment: FolderInfoFragment? = null
    // Overwritten by every viewer-adding method, so it always refers to the most recently added
    // viewer; PRINT is forwarded to it only when it implements FragmentCallbacks.
    private var viewerFragment: Fragment? = null
    private var actionButtonFragment: ActionButtonComponentFragment? = null

    // data
    private val overlayItems: MutableList<OverlayAction> = mutableListOf(
        OverlayAction(OverlayScreen.PRINT),
        OverlayAction(OverlayScreen.MOVE),
        OverlayAction(OverlayScreen.DELETE))

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // The layout must be set before initToolbar and the binding lookups below, since both read
        // views from it.
        setContentLayout(LayoutIds.MESSAGE_EMBEDDED)

        // set up the toolbar and its menu
        initToolbar()

        initBackHandler()

        // Hidden at start; showPromulgationNotice later decides visibility of the promulgation
        // container once a message is shared in.
        val promulgationCl = binding.promulgationCl
        promulgationCl.visibility = View.GONE

        // set the presenters view
        presenter.attachView(this)

        // now start up the message engine
        mainHandler.post {
            presenter.reload()
        }
    }

    private fun initBackHandler()
    {
        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this) {
            if (needsReplyWarning())
            {
                showExitConfirmation()
            }
            else
            {
                // Disabling this callback before re-dispatching lets the dispatcher fall through
                // to the next handler or the default finish; without it the same callback would
                // catch the event again and loop.
                this.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun initToolbar()
    {
        // Three menu items are added in this order, all always shown as actions: move, delete
        // (which calls presenter.archive) and a more button that opens the overlay.
        binding.toolbarLayout.toolbar.let { toolbar ->
            toolbar.setNavigationIcon(ResDrawable.ic_navigation)
            toolbar.title = Translation.message.title
            toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

            toolbar.menu?.add(Translation.inbox.actionMove)?.apply {
                this.setIcon(ResDrawable.ic_move)
                this.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                this.setOnMenuItemClickListener { openMoveFolder(); true }
            }

            toolbar.menu?.add(Translation.inbox.actionDelete)?.apply {
                this.setIcon(ResDrawable.ic_delete)
                this.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                this.setOnMenuItemClickListener { presenter.archive(); true }
            }

            toolbar.menu?.add(Translation.accessibility.messageActionsButton)?.apply {
                this.setIcon(ResDrawable.ic_more)
                this.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                // toList passes a snapshot, so items appended to overlayItems after the overlay
                // opens do not change the list already sent; the chosen screen returns through
                // onActivityResult with the same 1454 request code.
                this.setOnMenuItemClickListener { startActivityForResult(OverlayActivity.newIntent(this@MessageEmbeddedActivity, overlayItems.toList()), 1454);true }
            }
        }
    }

    // True only for a TorberelMessage whose replyForm exists, whose replyWarning is exactly true
    // (null counts as false) and which has not been replied to; NGDP messages and a null message
    // never trigger the warning.
    private fun needsReplyWarning(): Boolean
    {
        val message = presenter.message
        if (message is Message.TorberelMessage) {
            message.replyForm?.let { replyForm ->
                if (replyForm.replyWarning == true && !message.replied)
                    return true
            }
        }
        return false
    }


    // Builds the legal-notice text and wires the read-more link; the container is shown only when
    // promulgation is true, but the link listener is set in both cases.
    private fun showPromulgationNotice(
        promulgation: Boolean,
        shared: Boolean,
        senderName: String,
        legalNotified: Date)
    {
        // Both values come from the same Date, so the date and time placeholders always describe
        // one instant.
        val promulgationDate = formatter.formatDateTime(legalNotified)
        val promulgationTime = formatter.formatTime(legalNotified)

        // Sets the notification string to, together depending on the shared status
        var ngdpPromulgationMessage = if(!shared) Translation.message.ngdpHasBeenServedPromulgationMessageHTML
        else Translation.message.ngdpHasBeenServedPromulgationMessageSharedHTML

        // String.replace swaps every occurrence, so a template that uses a placeholder twice gets
        // both filled; a placeholder missing from the template is simply left as is.
        ngdpPromulgationMessage = ngdpPromulgationMessage.replace("##promulgation.date##", promulgationDate)
        ngdpPromulgationMessage = ngdpPromulgationMessage.replace("##promulgation.time##", promulgationTime)
        ngdpPromulgationMessage = ngdpPromulgationMessage.replace("##sender.name##", senderName)

        // Fetch views from the promulgation view, and uses the strings to set the data
        val promulgationClView: ConstraintLayout = findViewById(ResourceIds.promulgation_container)
        val title: TextView = findViewById(ResourceIds.promulgation_title)
        val readMore: TextView = findViewById(ResourceIds.promulgation_read_more)

        promulgationClView.visibility = if(promulgation) View.VISIBLE else View.GONE
        title.text = Translation.message.ngdpMessagePromulgated
        readMore.text = Translation.message.ngdpMessagePromulgatedReadMore

        // The dialog is built on each click from the already-filled message, so it reflects the
        // values passed to this call, not any later share.
        readMore.setOnClickListener {
            val builder = MaterialAlertDialogBuilder(this@MessageEmbeddedActivity)
            builder
                .setTitle(Translation.message.multiPromulgationTitle)
                .setMessage(ngdpPromulgationMessage.htmlToSpanned())
                .setPositiveButton(Translation.defaultSection.ok) { _, _ -> }

            // The positive button has an empty handler; the dialog closes by the builder's default
            // dismiss on button press.
            val dialog = builder.create()
            dialog.show()
        }
    }

    // implement base presenter view
    override fun onPresenterBackRequested()
    {
        // Presenter-requested back only closes the drawer; it does not finish the activity.
        closeDrawer()
    }

    // Shown from the back callback when needsReplyWarning is true; leaving finishes the activity
    // directly, while cancel or tapping outside keeps the user on the screen.
    private fun showExitConfirmation()
    {
        val builder = MaterialAlertDialogBuilder(this)
        builder
            .setTitle(getNSString(StringIds.reply_warning_title))
            .setMessage(getNSString(StringIds.reply_warning_message))
            .setPositiveButton(getNSString(StringIds.reply_warning_leave))
            { _, _ -> finish() }
            .setNegativeButton(Translation.defaultSection.cancel) { dialog, _ -> dialog.dismiss() }
            .setCancelable(true)

        builder.show()
    }

    override fun showProgress()
    {
        // Uses commit, which throws if called after the activity state has been saved, unlike the
        // commitAllowingStateLoss used for most component fragments here.
        val viewerFr = HtmlViewerFragment()

        supportFragmentManager.beginTransaction()
            .add(ResourceIds.viewer_container, viewerFr, HtmlViewerFragment::class.java.simpleName)
            .commit()

        viewerFragment = viewerFr
    }

    override fun hideProgress()
    {
        // The show_divider argument is set before the fragment is added, since arguments must be
        // in place before the fragment is attached.
        val fragment = HeaderFragment()
        headerFragment = fragment
        val bundle = Bundle()
        bundle.putBoolean("show_divider", true)
        fragment.arguments = bundle
        // Forwards each header state change to this new fragment; a later call replaces the
        // listener with one targeting the newer fragment.
        setHeaderStateListener {
            fragment.onStateChanged(it)
        }

        supportFragmentManager.beginTransaction()
            .add(ResourceIds.components_container, fragment, HeaderFragment::class.java.simpleName)
            .commit()
    }

    override fun setActionButtonVisible(show: Boolean)
    {
        // Sets the drawer to NORMAL and logs on every call, whatever value is passed in.
        super.setDrawerMode(DrawerMode.NORMAL)
        Logger.info("showing drawer")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle)
    {
        // Runs after super has restored view state, then removes all child views of
        // components_container; if the container view is not found, nothing is removed.
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the state by clearing the list of added fragments
        val fragmentsLl: LinearLayout? = findViewById(ResourceIds.components_container)

        if(fragmentsLl != null)
        {
            fragmentsLl.removeAllViews()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.info("result code: $resultCode")

        // The result code is checked before the request code, so a 1996 result is treated as a
        // successful sign no matter which request returned it; the presenter is dismissed and the
        // header refreshed.
        if (resultCode == 1996)
        {
            Logger.info("Sign was Successful")
            presenter.dismiss()

            headerFragment?.refresh()
        }
        else if (requestCode == 1454)
        {
            // A null intent, a missing extra or a value of another type gives null, which falls to
            // the empty else branch below.
            val customParcelable = if (data != null) IntentCompat.getSerializableExtra(data, "res", OverlayScreen::class.java) else null
            when(customParcelable)
            {
                // Example: the user picks FLAG in the overlay, the extra holds OverlayScreen.FLAG,
                // and presenter.setFlagged(true) runs.
                OverlayScreen.PRINT ->
                {
                    (viewerFragment as? FragmentCallbacks)?.onPrint()
                }
                OverlayScreen.MOVE ->
                {
                    openMoveFolder()
                }
                // ARCHIVE and SHARE both lead to presenter.share().
                OverlayScreen.ARCHIVE ->
                {
                    presenter.share()
                }
                OverlayScreen.READ ->
                {
                    presenter.openAttachments()
                }
                OverlayScreen.UNREAD ->
                {
                    presenter.displayMessage()
                }
                OverlayScreen.DELETE ->
                {
                    presenter.archive()
                }
                OverlayScreen.SHARE ->
                {
                    presenter.share()
                }
                OverlayScreen.FLAG ->
                {
                    presenter.setFlagged(true)
                }
                OverlayScreen.UNFLAG ->
                {
                    presenter.setFlagged(false)
                }
                else ->
                {
                }
            }
        }
    }

    // Open the new move folder
    private fun openMoveFolder()
    {
            // Returns without opening anything when no message has loaded yet; the move screen
            // gets a one-element list with the current message under request code 2469.
            val message = presenter.message ?: return
            // Open the move screen for the current message
            startActivityForResult(
                NewFolderActivity.createMoveIntent(
                    context = this,
                    messages = listOf(message)
                ), 2469
            )
    }

    override fun getLayoutResId() = ResourceIds.embedded_layout

    override fun showMessageTitle(message: Message)
    {
        // The message is stored under its class's simple name, the same key used by the other
        // fragments in this class that receive a message.
        val frag = SignButtonFragment()
        val bundle = Bundle()

        bundle.putParcelable(Message::class.java.simpleName, message)
        frag.arguments = bundle

        // The when is a statement, so message subclasses other than these two reach neither helper
        // but still get the sign fragment added.
        when (message)
        {
            is Message.TorberelMessage -> checkSignStatus(message)
            is Message.NgdpMessage -> handleNgdpSign(message)
        }

        // commitAllowingStateLoss lets the add go through even after state is saved, at the cost
        // that the transaction may be lost if the activity is recreated.
        supportFragmentManager.beginTransaction()
            .add(ResourceIds.components_container, frag, SignButtonFragment::class.java.simpleName)
            .commitAllowingStateLoss()

        signFragment = frag
    }

    override fun showMessageHeader(message: Message)
    {
        // The message is logged through its toString.
        Logger.debug("Adding ReplyComponent for $message")
        val frag = ReplyActionFragment()
        val bundle = Bundle()

        bundle.putParcelable(Message::class.java.simpleName, message)
        frag.arguments = bundle

        supportFragmentManager.beginTransaction()
            .add(ResourceIds.components_container, frag, ReplyActionFragment::class.java.simpleName)
            .commitAllowingStateLoss()
        replyFragment = frag
    }

    override fun showError()
    {
        val frag = NotesComponentFragment()
        supportFragmentManager.beginTransaction()
            .add(ResourceIds.components_container, frag, NotesComponentFragment::class.java.simpleName)
            .commitAllowingStateLoss()
        notesFragment = frag
    }

    // The sign status is read, but no overlay item depends on it.
    private fun checkSignStatus(message: Message.TorberelMessage)
    {
        message.sign?.status?.type
    }

    // Nothing to do for NGDP messages.
    private fun handleNgdpSign(message: Message.NgdpMessage)
    {
    }



    // Added without message arguments, unlike the sign and reply fragments.
    override fun showDetails()
    {
        val frag = DetailsComponentFragment()
        supportFragmentManager.beginTransaction()
            .add(ResourceIds.components_container, frag, DetailsComponentFragment::class.java.simpleName)
            .commitAllowingStateLoss()
        detailsFragment = frag
    }

    override fun showDeleteDialog()
    {
        // Adds an image viewer into viewer_container and makes it the current viewerFragment for
        // later print requests.
        val imageViewerFr = ImageViewFragment()
        supportFragmentManager
            .beginTransaction()
            .add(ResourceIds.viewer_container, imageViewerFr, ImageViewFragment::class.java.simpleName)
            .commit()

        viewerFragment = imageViewerFr
    }

    override fun showSender(message: Message)
    {
        // Appends message-dependent entries to overlayItems; nothing in this class clears the
        // list, so every call adds its entries after the three initial ones.
        when (message)
        {
            is Message.TorberelMessage -> addTorberelOverlayItems(message)
            is Message.NgdpMessage -> addNgdpOverlayItems(message)
        }
    }

    override fun setHeaderHeight(highPeakHeight: Int)
    {
        Logger.debug("setHighPeakHeight: $highPeakHeight")
        // Only logs the value and hands it to the base class unchanged.
        super.setHighPeakHeight(highPeakHeight )
    }

    override fun openFile(absolutePath: String?)
    {
        val fr = PdfViewComponentFragment()
        val bundle = Bundle()
        // The path, possibly null, is passed as the URI argument; the PDF viewer reads it from
        // there.
        bundle.putString("URI", absolutePath)
        fr.arguments = bundle

        supportFragmentManager
            .beginTransaction()
            .add(ResourceIds.viewer_container, fr, PdfViewComponentFragment::class.java.simpleName)
            .commit()

        viewerFragment = fr
    }

    override fun onBackPressed()
    {
        // The viewController is dismissed before super runs the normal back handling, which also
        // reaches the callback from initBackHandler.
        viewController.dismiss()
        super.onBackPressed()
    }

    override fun clearAttachments()
    {
        // Clearing attachments is done by triggering back navigation, so the reply warning check
        // applies here too.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun addNgdpOverlayItems(message: Message.NgdpMessage)
    {
        // Example: an unread, unflagged NGDP message whose first file is a PDF adds READ, FLAG and
        // SHARE, giving six overlay items in total.
        if(message.isMessageUnread)
        {
            overlayItems.add(OverlayAction(OverlayScreen.READ))
        }
        else
        {
            overlayItems.add(OverlayAction(OverlayScreen.UNREAD))
        }

        // Depending on message status flagged, add the appropriate overlay menu item
        if(message.isFlagged)
        {
            overlayItems.add(OverlayAction(OverlayScreen.UNFLAG))
        }
        else
        {
            overlayItems.add(OverlayAction(OverlayScreen.FLAG))
        }

        // Only the first file of the main artifact is checked; a null artifact, null files or an
        // empty list give null, so SHARE is not added.
        val file = message.ngdpMainArtifact?.files?.firstOrNull()

        if (file?.encodingFormat == "application/pdf")
        {
            overlayItems.add(OverlayAction(OverlayScreen.SHARE))
        }
    }

    // Add Torberel message items.
    // Read/unread is only offered for non-upload messages in the inbox.
    private fun addTorberelOverlayItems(message: Message.TorberelMessage)
    {
        // A null folder fails the isInboxFolder == true check, so such messages get no read/unread
        // entry.
        if (message.type != MessageType.UPLOAD && message.folder?.isInboxFolder == true)
        {
            if (message.isMessageUnread)
            {
                overlayItems.add(OverlayAction(OverlayScreen.READ))
            }
            else
            {
                overlayItems.add(OverlayAction(OverlayScreen.UNREAD))
            }
        }

        // Depending on message status flagged, add the appropriate overlay menu item
        if(message.isFlagged)
        {
            // Exactly one of FLAG or UNFLAG is always appended, chosen by the current flag state.
            overlayItems.add(OverlayAction(OverlayScreen.UNFLAG))
        }
        else
        {
            overlayItems.add(OverlayAction(OverlayScreen.FLAG))
        }

        // Matches the exact string only, so any other or null mime type adds no SHARE entry.
        if (message.content?.mimeType == "application/pdf")
        {
            overlayItems.add(OverlayAction(OverlayScreen.SHARE))
        }
    }

    override fun showMoreMenu()
    {
        // Adds a text viewer, making it the current viewerFragment.
        val textViewerFr = TextViewerFragment()

        supportFragmentManager
            .beginTransaction()
            .add(ResourceIds.viewer_container, textViewerFr, TextViewerFragment::class.java.simpleName)
            .commitAllowingStateLoss()

        viewerFragment = textViewerFr
    }

    override fun showTitle(name: String)
    {
        // A safe call, so nothing happens while folderInfoFragment is null.
        folderInfoFragment?.setFolderName(name)
    }

    override fun showPromulgation(type: PromulgationType)
    {
        // The dialog is shown through the fragment manager under the tag Promulgation.
        val builder = PromulgationDialogFragment.newInstance(type, false)
        builder.show(supportFragmentManager, "Promulgation")
    }

    override fun showActions(actions: List<Action>)
    {
        // One fragment is added per action, in list order, each getting its own bundle with the
        // action stored under the Action class's simple name.
        for(action in actions)
        {
            val bundle = Bundle()
            bundle.putParcelable(Action::class.java.simpleName, action)

            // Example: CONSENT gives MessageActionConsentFragment, PAYMENT_MOBILEPAY gives
            // MobilePayActionFragment2, and NONE gives MessageActionOpenFragment; any type not
            // listed gives null.
            val buttonFr = when (action.actionType)
            {
                ActionType.INFORMATION -> MessageActionOpenFragment()
                ActionType.NONE -> MessageActionOpenFragment()
                ActionType.PREPARATION -> MessageActionOpenFragment()
                ActionType.SELFSERVICE -> MessageActionOpenFragment()
                ActionType.CONSENT -> MessageActionConsentFragment()

                ActionType.READMORE -> TorberelActionButtonFragment()

                ActionType.CONTACT_CARD -> TorberelActionButtonFragment()
                ActionType.CONTACT_EMAIL -> TorberelActionButtonFragment()
                ActionType.CONTACT_PHONE -> TorberelActionButtonFragment()
                ActionType.CONTACT -> TorberelActionButtonFragment()
                ActionType.CONTACT_CHAT -> TorberelActionButtonFragment()

                ActionType.CONFIRMATION -> TorberelActionButtonFragment()
                ActionType.REGISTRATION -> TorberelActionButtonFragment()
                ActionType.PAYMENT_MOBILEPAY -> MobilePayActionFragment2()
                ActionType.DOWNLOAD -> TorberelActionButtonFragment()
                ActionType.METERREADER -> TorberelActionButtonFragment()

                ActionType.APPLY -> TorberelActionButtonFragment()
                ActionType.BOOKING -> TorberelActionButtonFragment()
                ActionType.RESERVATION -> TorberelActionButtonFragment()
                ActionType.ORDER -> TorberelActionButtonFragment()
                ActionType.BUY -> TorberelActionButtonFragment()
                ActionType.OFFER -> TorberelActionButtonFragment()
                ActionType.VOTE -> TorberelActionButtonFragment()

                ActionType.LOCATION -> TorberelActionButtonFragment()

                ActionType.CustomEmbeddedTorbeRelActionSign -> MessageActionOpenFragment()
                ActionType.PAYMENT -> TorberelActionButtonFragment()
                ActionType.SIGNING -> TorberelActionButtonFragment()

                ActionType.APPOINTMENT -> TorberelActionButtonFragment()
                else -> null
            }

            // Null fragments are skipped; the others are added without a tag, so they cannot be
            // found by tag later.
            buttonFr?.let {
                it.arguments = bundle
                supportFragmentManager.beginTransaction()
                    .add(ResourceIds.components_container, it)
                    .commitAllowingStateLoss()
            }
        }

    }

    override fun showMessageDate(message: Message)
    {
        // reply view
        replyFragment?.let {
            // Replaces the reply fragment's arguments and also hands the message straight to its
            // presenter.
            val bundle = Bundle()
            bundle.putParcelable(Message::class.java.simpleName, message)
            it.arguments = bundle
            it.presenter.setMessage(message)
        }

        // message sign status
        signFragment?.showMessage(message)

        // header view
        headerFragment?.let {
            // Only the arguments are replaced here; the header is not told to redraw in this
            // method.
            val bundle = Bundle()
            bundle.putParcelable(Message::class.java.simpleName, message)
            it.arguments = bundle
        }
    }


    override fun showMessageDetails(message: Message)
    {
        val bundle = Bundle()
        bundle.putParcelable(Message::class.java.simpleName, message)

        // The created fragment is kept in replyInputFragment.
        val frag = ReplyHeaderComponentFragment()
        frag.arguments = bundle

        supportFragmentManager.beginTransaction()
            .add(ResourceIds.components_container, frag, ReplyHeaderComponentFragment::class.java.simpleName)
            .commitAllowingStateLoss()
        replyInputFragment = frag
    }

    override fun saveFile(fileName: String)
    {
        // The actual saving is done by the saveFileTo extension with the given name.
        saveFileTo(fileName)
    }

    override fun shareMessage(message: Message, sharedMessage: Boolean)
    {
        // The message's legally notified date text is parsed by the formatter into the Date that
        // the notice formats back into date and time.
        showPromulgationNotice(
            promulgation = message.isPromulgationMsg,
            shared = sharedMessage,
            senderName = message.msgSenderName,
            legalNotified = formatter.parseDate(message.legallyNotifiedDate))

        // The subtitle is set whether or not the promulgation container ends up visible.
        binding.toolbarLayout.toolbar.subtitle = formatter.formatMessageSubject(message)
    }

    override fun dismissDialog()
    {
        // Adds the attachments component to components_container.
        val frag = AttachmentsFragment()
        supportFragmentManager.beginTransaction()
            .add(ResourceIds.components_container, frag, AttachmentsFragment::class.java.simpleName)
            .commitAllowingStateLoss()

        attachmentsFragment = frag
    }

    override fun showEmptyState()
    {
        // Adds the action button component below the others already in components_container.
        val frag = ActionButtonComponentFragment()
        supportFragmentManager.beginTransaction()
            .add(ResourceIds.components_container, frag, ActionButtonComponentFragment::class.java.simpleName)
            .commitAllowingStateLoss()
        actionButtonFragment = frag
    }
}
