/*
 * Screen for typing a text reply to a received message. onCreate reads the message from the
 * launching intent, then builds the toolbar with a submit action, shows the sender name and
 * focuses the text field, and starts observing the view model's UI state. Submitting hands the
 * trimmed text to the view model. Each state emission either locks input while sending, shows an
 * error, or shows a confirmation; the screen goes back once a state has finish set. The toolbar
 * and binding steps read the lateinit message, so they must run after it is assigned.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.reply_text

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
import app.di.ResDrawable
import app.presentation.common.focusAndShowKeyboard
import app.ui.binding.ChipInputBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TorberelReplyActivity : ReplyTextBaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ChipInputBinding.inflate(layoutInflater)
    }
    private val viewModel: TorberelReplyViewModel by viewModels()

    private lateinit var message: Message.TorberelMessage
    private var submitItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        readMessageFromIntent()
        // readMessageFromIntent calls finish() when there is no message, so returning here stops
        // the later steps from reading the unassigned lateinit message, which would throw.
        if (isFinishing) return
        setupToolbar()
        bindMessage()
        observeState()
    }

    private fun readMessageFromIntent() {
        // Without a message the screen is closed and nothing is assigned.
        val message = intent.extras?.let {
            // The extras key is the simple class name of Message, not a separate constant.
            val kClass = Message::class.java.simpleName
            // API 33 added the typed getParcelable overload; older versions use the untyped call
            // with a cast.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(kClass, Message::class.java)
            } else {
                it.getParcelable(kClass) as Message?
            }
        } ?: run {
            finish()
            return
        }
        // Only a TorberelMessage is accepted; any other Message subtype makes this cast fail.
        this.message = message as Message.TorberelMessage
    }

    private fun bindMessage() {
        binding.chip.text = message.msgSenderName

        binding.etMessage.focusAndShowKeyboard()
    }

    private fun setupToolbar() {
        binding.includedLayout.toolbar.apply {
            setNavigationIcon(ResDrawable.ic_back)
            title = Translation.reply.title
            setNavigationOnClickListener { goBack() }
            addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    submitItem = menu.add(Translation.reply.submitButton).apply {
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    }
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Null text becomes "", and whitespace-only input reaches the view model as an
                    // empty string.
                    viewModel.sendReply(message, binding.etMessage.text?.toString().orEmpty().trim())
                    return true
                }
            })
        }
    }

    private fun observeState() {
        // flowWithLifecycle collects only while the activity is at least started, and collection
        // restarts when the activity is started again.
        viewModel.uiState.flowWithLifecycle(lifecycle).onEach { state ->
            setSending(state.isSending)

            showViewError(state.error)
            showReplySentConfirmation(state.displayReplySentConfirmation)

            if (state.finish) {
                goBack()
            }
        }.launchIn(lifecycleScope)
    }

    private fun setSending(isSending: Boolean) {
        // submitItem stays null until the menu is created, so states that arrive before then do
        // not touch the button.
        submitItem?.isEnabled = !isSending
        binding.etMessage.isEnabled = !isSending
        binding.progress.visibility = if (isSending) View.VISIBLE else View.GONE
    }

    private fun showViewError(viewError: ViewError?) {
        val error = viewError ?: return

        viewModel.resetState()
        showError(error)
    }

    private fun showReplySentConfirmation(displayReplySentConfirmation: Boolean) {
        if (!displayReplySentConfirmation) return

        val message = Translation.reply.sendConfirmation
        showMessage(message)
        // Closing is left to the view model: goBack runs in observeState once a state arrives with
        // finish set.
        viewModel.finishScreen()
    }
}
