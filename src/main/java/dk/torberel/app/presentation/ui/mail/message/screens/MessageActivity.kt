/*
 * Builds the message screen out of the presenter's callbacks. onCreate attaches the presenter,
 * which then calls the show and open methods below. Message parts are added to the components
 * container, each at most once and found again by tag. A viewer replaces whatever the viewer
 * container held and is remembered for printing. The menu's items are rebuilt on every
 * showOverlayButton and handed to OverlayActivity; its result, and the folder picker's, come back
 * through onActivityResult, which passes the chosen action to the presenter.
 */
package dk.torberel.app.presentation.ui.mail.message.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import app.di.LayoutIds
import app.di.ResDrawable
import app.mail.opening.PromulgationDialogFragment
import dk.torberel.app.R
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.Action
import dk.torberel.app.domain.models.message.ActionType
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.MessageType
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.presentation.base.FragmentCallbacks
import dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity
import dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentsFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyHeaderComponentFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyActionFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignButtonFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.MessageActionButtonFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent.MessageActionConsentFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay.MobilePayActionFragment2
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open.MessageActionOpenFragment
import dk.torberel.app.presentation.ui.mail.message.components.detail.notes.NotesComponentFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewerFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentFragment
import dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewerFragment
import dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedView
import dk.torberel.app.presentation.ui.overlay.screens.OverlayAction
import dk.torberel.app.presentation.ui.overlay.screens.OverlayActivity
import dk.torberel.app.presentation.ui.overlay.screens.OverlayScreen
import res.ResourceIds

/**
 * The message screen. MessageOpeningActivity starts it once the opened message is the app state's
 * current message; its presenter (MessageEmbeddedPresenter) reads it from there, and this screen
 * puts the viewer of its content into the viewer container and its parts into the components
 * container, each with the message in its arguments. Its menu (OverlayActivity) marks the message
 * read or unread, flags, moves and deletes it.
 */
class MessageActivity : MessageInjectingActivity(), MessageEmbeddedView
{
    lateinit var formatter: Formatter

    // This is attached in onCreate before setupMessage or refresh, so the screen exists to receive
    // the presenter's calls.
    lateinit var viewModel: MessageViewModel

    // This is the viewer now in the viewer container, kept so that the menu's print reaches it. It
    // is null until a viewer is shown or recovered after recreation.
    private var viewerFragment: Fragment? = null

    // the menu's items, as the presenter shows the message
    private val overlayItems = mutableListOf<OverlayAction>()

    companion object
    {
        // The intent carries no extras, so the screen learns which message to show only through
        // its presenter.
        fun createIntent(context: Context): Intent = Intent(context, MessageActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.MESSAGE_EMBEDDED)
        initToolbar()
        viewModel.attachView(this)
        // A fresh start loads the message. After recreation the fragment manager has already
        // restored the fragments, so only the viewer reference is looked up again and the
        // presenter is asked to refresh.
        if (savedInstanceState == null) viewModel.setupMessage()
        else
        {
            viewerFragment = supportFragmentManager.findFragmentById(ResourceIds.viewer_container)
            viewModel.refresh()
        }
    }

    // Back, and the message's actions: move, delete, and the menu of the others
    private fun initToolbar()
    {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(ResDrawable.ic_navigation)
        // Going through the dispatcher lets any registered back callbacks run before the screen
        // closes.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        toolbar.menu.add(Translation.inbox.actionMove).setIcon(ResDrawable.ic_move).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener { moveMessage(); true }
        toolbar.menu.add(Translation.inbox.actionDelete).setIcon(ResDrawable.ic_delete).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener { viewModel.deleteMessage(); true }
        toolbar.menu.add(Translation.accessibility.messageActionsButton).setIcon(ResDrawable.ic_more).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener { openMenu(); true }
    }

    private fun moveMessage()
    {
        // Nothing happens while the presenter has no message. The picker gets a one-item list, and
        // its result returns under request code 2469.
        viewModel.getMessage()?.let { startActivityForResult(NewFolderActivity.createMoveIntent(this, messageToMove = arrayListOf(it)), 2469) }
    }

    fun openMenu()
    {
        // The current items are copied into the intent, and the user's choice returns under
        // request code 1454.
        startActivityForResult(OverlayActivity.createIntent(this, overlayItems.toList()), 1454)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // moved in the folder picker, which had a copy of the message: the screen takes it as it now is
        if (requestCode == 2469 && resultCode == Activity.RESULT_OK) viewModel.refresh()
        // A move result also falls through to this check and stops here, since its code differs.
        // So do a cancel, a missing intent and any other request.
        if (requestCode != 1454 || resultCode != Activity.RESULT_OK || data == null) return
        // The overlay returns its choice as the serializable extra "res", and a missing or
        // unlisted value does nothing. PRINT reaches only a viewer that implements
        // FragmentCallbacks, so with no viewer shown it is ignored.
        when (IntentCompat.getSerializableExtra(data, "res", OverlayScreen::class.java))
        {
            OverlayScreen.PRINT -> (viewerFragment as? FragmentCallbacks)?.onPrint()
            OverlayScreen.MOVE -> moveMessage()
            OverlayScreen.DELETE -> viewModel.deleteMessage()
            OverlayScreen.ARCHIVE -> viewModel.markAsArchived()
            OverlayScreen.SHARE -> viewModel.sharePdf()
            OverlayScreen.UNREAD -> viewModel.markAsUnread()
            OverlayScreen.FLAG -> viewModel.setFlagged(true)
            OverlayScreen.UNFLAG -> viewModel.setFlagged(false)
            else -> {}
        }
    }

    override fun showPromulgation(type: PromulgationType)
    {
        PromulgationDialogFragment.newInstance(type, false).show(supportFragmentManager, "Promulgation")
    }

    override fun showMessageTitle(message: Message, shared: Boolean)
    {
        // The same subject goes to the window title, the toolbar and the subject line in the
        // layout.
        title = message.msgTitle
        findViewById<Toolbar>(R.id.toolbar).title = message.msgTitle
        findViewById<TextView>(R.id.message_subject).text = message.msgTitle
    }

    // Like every part, the reply header is added at most once; repeat calls return early in
    // addComponent.
    override fun showReplyButton(message: Message) = addComponent(ReplyHeaderComponentFragment())

    override fun hideReplyButton() {}

    // The menu's items for this message: move and delete, unread once read, flag or unflag, share
    // for a PDF
    override fun showOverlayButton(message: Message)
    {
        // Clearing first makes every call, refreshes included, start again from the three fixed
        // items instead of adding duplicates.
        overlayItems.clear()
        overlayItems += listOf(OverlayAction(OverlayScreen.PRINT), OverlayAction(OverlayScreen.MOVE), OverlayAction(OverlayScreen.DELETE))
        // The safe cast gives null for any message that is not a TorberelMessage, so for those
        // only the read state decides. UNREAD is offered only for a read message that is not an
        // upload.
        if ((message as? Message.TorberelMessage)?.type != MessageType.UPLOAD && !message.isMessageUnread) overlayItems += OverlayAction(OverlayScreen.UNREAD)
        overlayItems += OverlayAction(if (message.isFlagged) OverlayScreen.UNFLAG else OverlayScreen.FLAG)
        val mimeType = when (message)
        {
            is Message.TorberelMessage -> message.content?.mimeType
            is Message.NgdpMessage -> message.ngdpMainArtifact?.files?.firstOrNull()?.encodingFormat
            else -> null
        }
        // SHARE needs exactly application/pdf, and for an NgdpMessage only the first file of the
        // main artifact counts. For example, a read, unflagged TorberelMessage of another type
        // with PDF content gets PRINT, MOVE, DELETE, UNREAD, FLAG and SHARE. The same message when
        // unread and flagged gets PRINT, MOVE, DELETE, UNFLAG and SHARE.
        if (mimeType == "application/pdf") overlayItems += OverlayAction(OverlayScreen.SHARE)
    }

    override fun showSignButton(message: Message) = addComponent(SignButtonFragment())

    override fun showReplyStatusButton(message: Message)
    {
        addComponent(ReplyActionFragment())
    }

    // A button per action of the message, each with its action in its arguments
    override fun showActionButtons(actions: List<Action>)
    {
        for (action in actions)
        {
            // Each action gets its own tag from its id; an action with id 7 is tagged "action 7".
            // A repeated call, or a screen whose fragments were restored, therefore skips buttons
            // already present.
            val tag = "action ${action.id}"
            if (supportFragmentManager.findFragmentByTag(tag) != null) continue
            val button = when (action.actionType)
            {
                ActionType.INFORMATION, ActionType.NONE, ActionType.PREPARATION, ActionType.SELFSERVICE,
                ActionType.CustomEmbeddedTorbeRelActionSign -> MessageActionOpenFragment()
                ActionType.CONSENT -> MessageActionConsentFragment()
                ActionType.PAYMENT_MOBILEPAY -> MobilePayActionFragment2()
                else -> MessageActionButtonFragment()
            }
            // The button fragment must read its action under the key that is Action's simple class
            // name.
            button.arguments = Bundle().apply { putParcelable(Action::class.java.simpleName, action) }
            // Buttons are committed allowing state loss, so the presenter can still add them after
            // the activity's state was saved.
            supportFragmentManager.beginTransaction()
                .add(ResourceIds.components_container, button, tag)
                .commitAllowingStateLoss()
        }
    }

    override fun showAttachmentsButton() = addComponent(AttachmentsFragment())

    override fun showNgdpMainActions() = addComponent(ActionButtonComponentFragment())

    override fun showMainContent() {}

    // The message's note, last of its parts
    override fun showComplete() = addComponent(NotesComponentFragment())

    override fun showDrawer(showActionButtons: Boolean) {}

    // The screen opens at full height; there is no sheet to size
    override fun setPeakHeight(heightDp: Int) {}

    override fun openPdfViewer(fileName: String?)
    {
        // The file name, possibly null, travels as the "URI" argument.
        showViewer(PdfViewComponentFragment().apply { arguments = Bundle().apply { putString("URI", fileName) } })
    }

    // This viewer and the HTML viewer get no arguments, so they read a null URI and fall back to
    // the file their presenter finds in app state.
    override fun openTextViewer() = showViewer(TextViewerFragment())

    override fun openImageViewer() = showViewer(ImageViewFragment())

    override fun openOtherViewer() = showViewer(HtmlViewerFragment())

    override fun sharePdfFile(fileName: String)
    {
        // getUriForFile throws if the file lies outside the provider's configured paths. The read
        // grant lets the app the user picks open the content URI.
        val uri = androidx.core.content.FileProvider.getUriForFile(this, "com.torberel.activities.fileprovider", java.io.File(fileName))
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
    }

    override fun showViewerFileName(fileName: String)
    {
        // Only the last path segment is shown; a path ending in /letter.pdf shows letter.pdf.
        findViewById<Toolbar>(R.id.toolbar).subtitle = java.io.File(fileName).name
    }

    override fun showRefreshedMessage(message: Message)
    {
        // Only the title and the menu items are redrawn. Parts and viewer stay as they are, and
        // addComponent would skip existing parts anyway.
        showMessageTitle(message, false)
        showOverlayButton(message)
    }

    // A part of the message, in the components container with the message in its arguments
    private fun addComponent(fragment: Fragment)
    {
        // The tag is the class's simple name, so each part class appears at most once, including
        // after recreation restores the fragments.
        if (supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) != null) return
        // The message is taken from the presenter at the moment of adding and stored under the key
        // that is Message's simple class name. It is null if the presenter has none yet.
        fragment.arguments = Bundle().apply { putParcelable(Message::class.java.simpleName, viewModel.getMessage()) }
        supportFragmentManager.beginTransaction()
            .add(ResourceIds.components_container, fragment, fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    private fun showViewer(fragment: Fragment)
    {
        // replace removes the previous viewer, so only one viewer is shown at a time, and the
        // stored reference follows the new one for printing.
        supportFragmentManager.beginTransaction()
            .replace(ResourceIds.viewer_container, fragment, fragment.javaClass.simpleName)
            .commit()
        viewerFragment = fragment
    }
}
