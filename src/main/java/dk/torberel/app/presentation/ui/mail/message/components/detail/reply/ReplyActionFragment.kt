/*
 * Shows a message's reply button and reply status text, and opens the reply screen that matches
 * the message subtype. When the view is created, the fragment registers itself with the injected
 * presenter, passes it the message read from the fragment arguments, and sends button clicks to
 * the presenter. The ReplyView methods fill in the views or launch the reply activity. That launch
 * goes through a launcher registered when the fragment is constructed, and a successful result
 * reloads the hosting MessageActivity's view model.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.reply

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentMessageActionButtonComponentBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.presentation.ui.mail.message.screens.MessageActivity
import dk.torberel.app.presentation.ui.mail.message.screens.reply_form.TorberelReplyFormActivity
import dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyActivity
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import app.viewbinding.viewBinding

@AndroidEntryPoint
class ReplyActionFragment : HiltReplyFragment(R.layout.fragment_message_action_button_component), ReplyView {
    @Inject
    lateinit var presenter: ReplyPresenter

    private val binding by viewBinding(FragmentMessageActionButtonComponentBinding::bind)

    /**
     * Read from the arguments once, on first access. It is null when there are no arguments or
     * nothing is stored under the key.
     */
    private val message: Message? by lazy {
        getMessageArgument()
    }

    /**
     * Formats the reply deadline as a medium-length date in the device's default locale.
     */
    private fun formatDate(date: Date): String {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date)
    }

    /**
     * The key is Message's simple class name, the same key startReply uses for the intent extra.
     * API 33 and above use the typed getParcelable, while older versions use the deprecated
     * untyped call with a cast, which the suppression covers.
     */
    @Suppress("DEPRECATION")
    private fun getMessageArgument(): Message? {
        arguments?.let {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    Message::class.java.simpleName,
                    Message::class.java
                )
            } else {
                it.getParcelable(Message::class.java.simpleName) as Message?
            }
        }
        return null
    }

    /**
     * The launcher is registered as a property initializer because registration must happen before
     * the fragment is created. Only RESULT_OK inside MessageActivity triggers a reload;
     * other hosts ignore the result.
     */
    private val replyLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            val parent = activity
            if (parent is MessageActivity) {
                parent.viewModel?.reload()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is registered before loadMessage, so the presenter already has a view when the
        // message, possibly null, arrives.
        presenter.onViewCreated(this)
        presenter.loadMessage(message)
        setupListeners()
    }

    private fun setupListeners() {
        binding.button.setOnClickListener {
            onReplyButtonClick(it)
        }
    }

    private fun onReplyButtonClick(view: View?) {
        presenter.onReplyClicked()
    }

    override fun setActionDescriptionVisible(visible: Boolean) {
        // GONE removes the text from the layout instead of just hiding it.
        binding.actionDescriptionTv.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showReplyState(msg: Message) {
        // These are defaults; the subtype blocks below may overwrite them.
        binding.actionDescriptionTv.text = Translation.message.replied
        binding.button.text = Translation.message.reply
        try {
            // A NgdpMessage makes this cast throw, and the catch turns that into a log line. The
            // same applies to the Ngdp block for TorberelMessage, so each block only runs for its own
            // subtype.
            val message = msg as Message.TorberelMessage
            // Fallback chains: the button uses the form text, then the default reply label. The
            // subtitle uses the form title, then the status title, then the placeholder. The
            // description uses the replied text, then a non-empty form description, then the
            // status text or an empty string.
            if (message.replyForm != null) {
                var active = true
                binding.button.text = message.replyForm?.text ?: Translation.message.reply
                binding.subtitleText.text = message.replyForm?.title
                    ?: (message.replyStatus?.title ?: Translation.message.replyPlaceholder)
                binding.actionDescriptionTv.visibility = View.VISIBLE
                if (message.replied) {
                    binding.actionDescriptionTv.text = Translation.message.replied
                } else if (message.replyForm?.description?.isNotEmpty() == true) {
                    binding.actionDescriptionTv.text = message.replyForm?.description
                } else {
                    binding.actionDescriptionTv.text = message.replyStatus?.text ?: ""
                }
                // Only a reply-once form that has already been answered disables anything. For
                // example, replyOnce true with replied true gives active false and disables all
                // three views, while replyOnce false keeps them enabled after a reply.
                if (message.replyForm?.replyOnce == true) {
                    if (message.replied) {
                        active = false
                    }
                }
                binding.subtitleText.isEnabled = active
                binding.actionDescriptionTv.isEnabled = active
                binding.button.isEnabled = active
            } else if (message.replyStatus != null) {
                val status = message.replyStatus!!

                // form can only be used if type is 1 or 2

                binding.subtitleText.text = status.title
                if (status.type == 1 || status.type == 2) {
                    binding.button.isEnabled = true
                } else {
                    binding.button.isEnabled = false
                }
                if (status.text != null) {
                    binding.actionDescriptionTv.text = status.text
                }
            }
            Timber.d("Message is an TorberelMessage")
        } catch (e: Throwable) {
            Timber.e("Message is not an TorberelMessage")
        }
        try {
            val message = msg as Message.NgdpMessage
            // Nothing changes unless a reply-by date exists. String.replace substitutes every
            // "[DATE]" token in the deadline template with the formatted date.
            if (message.replyByDate != null) {
                binding.subtitleText.text = Translation.message.replyPlaceholder
                binding.actionDescriptionTv.visibility = View.VISIBLE
                binding.actionDescriptionTv.text =
                    Translation.reply.replyDeadline.replace("[DATE]", formatDate(message.replyByDate!!))
            }
            Timber.d("Message is an NgdpMessage")
        } catch (e: Throwable) {
            Timber.e("Message is not an NgdpMessage")
        }
    }


    override fun startReply(msg: Message) {
        // The when is used as an expression with no else branch, so the compiler accepts it only
        // if these two cases cover every Message subtype. A new subtype would need its own branch
        // here.
        val intent = when (msg) {
            is Message.TorberelMessage -> Intent(
                requireContext(),
                TorberelReplyFormActivity::class.java
            )
            is Message.NgdpMessage ->  Intent(
                requireContext(),
                NgdpReplyActivity::class.java
            )
        }
        // This key must match the one getMessageArgument reads. Launching through replyLauncher is
        // what lets a RESULT_OK trigger the reload.
        intent.putExtra(Message::class.java.simpleName, msg)
        replyLauncher.launch(intent)
    }
}
