/*
 * Reads the Message to reply to from the intent extras and finishes at once if it is absent.
 * Otherwise it sets up a toolbar with a close icon and one always-visible submit action, shows the
 * sender name and renders NgdpReplyViewModel state. Tapping submit passes the message and the
 * typed text to sendReply. Each state emission toggles the sending UI, shows errors or the sent
 * confirmation, and closes the screen when finish is set. In onCreate, readMessageExtra must run
 * before setupToolbar and populateViews, because both read the lateinit message.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_ngdp

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.MenuProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dk.torberel.app.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.NgdpReplyBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.presentation.base.BaseActivity
import app.presentation.common.showKeyboard
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Locale

/**
 * An Activity which takes a message and facilitates a reply that is sent to the message's creator
 */
@AndroidEntryPoint
class NgdpReplyActivity : BaseActivity() {
    private val viewModel: NgdpReplyViewModel by viewModels()
    private lateinit var message: Message
    /**
     * LazyThreadSafetyMode.NONE skips locking; the binding is first inflated by setContentView in
     * onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        NgdpReplyBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in onCreateMenu and null until the menu exists, so setSendingState simply skips it
     * before then.
     */
    private var menuItem: MenuItem? = null

    private fun readMessageExtra() {
        // The caller must store the Message under its class's simple name. On API 33 and above the
        // typed overload is used instead of the deprecated one.
        val message: Message? = this.intent.extras?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(Message::class.java.simpleName, Message::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(Message::class.java.simpleName)
            }
        }
        // finish() does not return, so return explicitly to stop here.
        if (message == null) {
            finish()
            return
        }
        this.message = message
    }

    private fun showError(error: ViewError?) {
        // A null error means there is nothing to show.
        error ?: return
        // Clears the error from state first, so a later emission of the same state does not show
        // it a second time.
        viewModel.clearSendingFlags()
        showViewError(error)
    }

    private fun showSentConfirmation(show: Boolean) {
        if (show) {
            showSnackbar(Translation.reply.sendConfirmation)
            // This sets finish in the ViewModel, so the next emission reaches closeScreen.
            viewModel.acknowledgeConfirmation()
        }
    }

    private fun setSendingState(sending: Boolean) {
        menuItem?.let { item ->
            item.isEnabled = !sending
        }
        // Input and the submit item are disabled together while a send is in progress.
        binding.etMessage.isEnabled = !sending

        binding.progress.visibility =
            if (sending) View.VISIBLE else View.GONE
    }

    private fun observeState() {
        // Collection runs only while the lifecycle is at least STARTED and restarts with the
        // current state value. Every emission applies all fields.
        viewModel.state
            .flowWithLifecycle(this.lifecycle)
            .onEach { state ->
                setSendingState(state.isSending)
                showError(state.error)
                showSentConfirmation(state.displayReplySentConfirmation)

                // finish is set after a blank submit or after an acknowledged confirmation.
                if (state.finish) {
                    closeScreen()
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarInclude.toolbar

        toolbar.setNavigationIcon(R.drawable.ic_red_close)
        toolbar.title = Translation.reply.title
        toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        toolbar.addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Only one item is ever added, so any selection means submit. Null text becomes
                // "", which the ViewModel treats as blank.
                viewModel.sendReply(
                    messageToReply = message,
                    reply = binding.etMessage.text?.toString() ?: ""
                )
                return true
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Locale.ROOT keeps the uppercasing independent of the device locale.
                menu.add(Translation.reply.submitButton.uppercase(Locale.ROOT)).apply {
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }.also {
                    menuItem = it
                }
            }
        })
    }

    private fun onNavigationClick(view: View) {
        closeScreen()
    }

    private fun populateViews() {
        binding.senderName.text = message.msgSenderName
        binding.etMessage.showKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        readMessageExtra()
        // readMessageExtra may have called finish without assigning message, and the setup steps
        // below would then fail on the lateinit field.
        if (!this::message.isInitialized) return
        setupToolbar()
        populateViews()
        observeState()
    }
}
