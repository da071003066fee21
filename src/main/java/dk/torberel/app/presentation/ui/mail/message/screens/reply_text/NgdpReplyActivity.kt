/*
 * Screen for writing a text reply to a message passed in the launching intent's extras. On create
 * it reads the message and finishes if there is none. For an NgdpMessage it first asks the view
 * model to load share access, the share owner name and the sender's organisation data. It then
 * sets up the toolbar and focuses the input. State from the view model is collected while the
 * lifecycle allows, driving the sending UI, errors, the sent confirmation and mailbox data, and
 * closing the screen once finish is set. The toolbar's submit action sends directly or, when the
 * mailbox grants full power of attorney, opens a confirmation dialog whose OK button sends.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_text

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.MenuProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ChipInputBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.network.ngdp.models.Mailbox
import app.presentation.common.focusAndShowKeyboard
import app.presentation.common.openUrl
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.di.LayoutIds
import app.di.ResDrawable
import app.di.ResourceIds

class NgdpReplyActivity : NgdpReplyBaseActivity() {

    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and kept across
     * configuration changes.
     */
    private val viewModel: NgdpReplyViewModel by viewModels()
    /**
     * Inflated on first access in onCreate; NONE skips locking because the binding is only used on
     * the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ChipInputBinding.inflate(layoutInflater) }

    /**
     * Assigned only when the intent carries a message; the guard in onCreate keeps later setup
     * from reading it uninitialised.
     */
    private lateinit var message: Message
    /**
     * Set only by bindMailbox; until mailbox state arrives it stays false, so submitting sends
     * without the dialog.
     */
    private var hasPowerOfAttorney = false

    /**
     * Null until the toolbar menu is created; kept so setSendingState can enable or disable the
     * submit action.
     */
    private var menuItem: MenuItem? = null
    private var ownerName: String? = null
    private var shareOwnerName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        readMessageFromIntent()
        // finish() in readMessageFromIntent does not stop onCreate, so this return skips toolbar
        // and detail setup that need the message.
        if (!::message.isInitialized) return
        setupToolbar()
        showMessageDetails()

        observeState()
    }

    private fun readMessageFromIntent() {
        val extras = intent.extras
        val parcelableMessage: Message? = if (extras != null) {
            // The sender must put the message under the simple class name, "Message".
            val key = Message::class.java.simpleName
            // The typed getParcelable overload is only available from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(key, Message::class.java)
            } else {
                extras.getParcelable<Message>(key)
            }
        } else {
            null
        }
        if (parcelableMessage == null) {
            finish()
            return
        }
        message = parcelableMessage!!

        // Only this subtype triggers the loads; for other messages no mailbox is loaded, so the
        // confirmation dialog is never required.
        if (parcelableMessage is Message.NgdpMessage) {
            viewModel.updateShareAccessState(parcelableMessage.mailboxId)
            viewModel.loadShareOwnerName()
            val organisationId = parcelableMessage.senderOrganisationId
            if (organisationId != null) {
                viewModel.loadOrganisationData(organisationId)
            }
        }
    }

    private fun observeState() {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED and restarts
        // collection when it returns there.
        viewModel.state.flowWithLifecycle(lifecycle).onEach { state ->
            setSendingState(state.isSending)
            handleError(state.error)
            showReplySentMessage(state.displayReplySentConfirmation)
            state?.shareOwnerName?.also { setShareOwnerName(it) }
            state?.mailbox?.also { bindMailbox(it) }

            if(state?.finish == true) {
                goBack()
            }
        }
            .launchIn(lifecycleScope)
    }

    private fun handleError(viewError: ViewError?) {
        if (viewError == null) return

        displayError(viewError)
    }

    private fun displayError(viewError: ViewError) {
        // The view model is reset before the error is shown.
        viewModel.reset()

        showError(viewError)
    }

    private fun showReplySentMessage(displayReplySentConfirmation: Boolean) {
        if(!displayReplySentConfirmation) return
        val sendConfirmationMessage = Translation.reply.sendConfirmation
        showMessage(sendConfirmationMessage)
        viewModel.dismiss()
    }

    private fun setSendingState(isSending: Boolean) {
        // If state arrives before the menu exists, only the text field and progress indicator
        // change.
        menuItem?.isEnabled = !isSending
        binding.etMessage.isEnabled = !isSending
        binding.progress.visibility = if (isSending) View.VISIBLE else View.GONE
    }

    private fun bindMailbox(mailbox: Mailbox) {
        // Replying on someone else's behalf requires a confirmation dialog
        hasPowerOfAttorney =
            mailbox.access?.privileges?.contains("FULL_POWER_OF_ATTORNEY") ?: false
        ownerName = mailbox.ownerName

        binding.chipContainer.visibility = if (hasPowerOfAttorney) View.VISIBLE else View.GONE
        // The placeholder {share_giver} is replaced with the owner name, or with the literal
        // "owner" when the name is null.
        binding.statusText.text =
            Translation.sharedusers.messageWasSentOnBehalf.replace("{share_giver}", ownerName ?: "owner")
    }

    private fun setShareOwnerName(shareOwnerName: String) {
        this.shareOwnerName = shareOwnerName
    }

    private fun setupToolbar() {
        with(binding.includedLayout.toolbar) {
            setNavigationIcon(ResDrawable.navigationIcon)
            title = Translation.reply.title
            setNavigationOnClickListener {
                goBack()
            }
            // Adds a single submit item that is always shown as an action.
            addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    val menuItem = menu.add(Translation.reply.submitButton)
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    this@NgdpReplyActivity.menuItem = menuItem
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // With power of attorney the send is deferred to the dialog's OK button.
                    if(hasPowerOfAttorney) {
                        showConfirmDialog()
                    }
                    else {
                        viewModel.sendReply(
                            message = message,
                            reply = binding.etMessage.text?.toString().orEmpty()
                        )
                    }

                    return true
                }
            })
        }
    }

    private fun showMessageDetails() {
        binding.chip.text = message.msgSenderName
        binding.etMessage.focusAndShowKeyboard()
    }

    private fun showConfirmDialog() {
        val dialog = MaterialAlertDialogBuilder(this)
        // Declared before the view is built so the button callbacks can capture it; it is assigned
        // before show(), so no button can be clicked while it is uninitialised.
        lateinit var confirmDialog: Dialog

        val customView = buildConfirmDialogView(
            policyUrl = viewModel.state.value.privacyPolicyUrl,
            bodyMessage = Translation.sharedusers.repliedByShareOwnerOnBehalfOf,
            okButtonCallback = { confirmAndSend(confirmDialog) },
            cancelButtonCallback = { dismissDialog(confirmDialog) }
        )

        dialog.setView(customView)
        confirmDialog = dialog.create()
        confirmDialog.show()
    }

    private fun confirmAndSend(dialog: Dialog?) {
        viewModel.sendReply(
            message = message,
            reply = binding.etMessage.text?.toString().orEmpty()
        )

        dismissDialog(dialog)
    }

    private fun dismissDialog(dialog: Dialog?) {
        dialog?.dismiss()
    }

    private fun buildConfirmDialogView(
        policyUrl: String?,
        bodyMessage: String?,
        okButtonCallback: () -> Unit,
        cancelButtonCallback: () -> Unit
    ): View {
        // With no policy URL the layout without the privacy policy button is used, so that button
        // is looked up only when a URL exists.
        val layoutId =
            if (policyUrl == null) LayoutIds.confirmDialogLayout else LayoutIds.confirmDialogWithPolicyLayout
        // Inflated without a parent because the dialog builder takes the view directly.
        val customView = LayoutInflater.from(this).inflate(layoutId, null)

        val okButton: Button = customView.findViewById(ResourceIds.confirmButton)
        val cancelButton: Button = customView.findViewById(ResourceIds.cancelButton)
        val bodyTextView: TextView = customView.findViewById(ResourceIds.bodyText)
        bodyTextView.text = bodyMessage
        okButton.setOnClickListener {
            okButtonCallback.invoke()
        }
        cancelButton.setOnClickListener {
            cancelButtonCallback.invoke()
        }

        if (policyUrl != null) {
            val replyDialogPrivacyPolicyButton: Button =
                customView.findViewById(ResourceIds.privacyPolicyButton)
            replyDialogPrivacyPolicyButton.setOnClickListener {
                openUrl(policyUrl)
            }
        }

        return customView
    }
}
