/*
 * Shows the reply header for a message read from the fragment arguments. onViewCreated attaches
 * itself to the injected presenter, hands it the message and wires the secondary button. The
 * presenter then calls back to load the sender logo, write the reply-by date into the button text,
 * or open the matching reply activity. The message is passed on under the same class-name key it
 * is read from.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.reply

import android.os.Build
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import dk.torberel.app.R
import app.ui.binding.ConstraintItemBinding
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyActivity
import dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyActivity
import app.presentation.common.intentBuilder
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import logging.Logger
import app.viewbinding.viewBinding

@AndroidEntryPoint
class ReplyHeaderComponentFragment: HiltReplyDetailFragment(R.layout.fragment_header_reply_component), ReplyHeaderView {

    @Inject
    lateinit var presenter: ReplyHeaderPresenter

    /**
     * Read lazily, on first use in onViewCreated; it is null when there are no arguments or the
     * key is absent.
     */
    private val message: Message? by lazy(::loadMessageArgument)
    private val binding: ConstraintItemBinding by viewBinding(ConstraintItemBinding::bind)

    private fun formatDate(date: Date): String {
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
        return format.format(date)
    }

    private fun loadMessageArgument(): Message? {
        arguments?.also { args ->
            val key = Message::class.java.simpleName
            // API 33 and later use the typed getParcelable; older versions fall back to the
            // untyped overload.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(key, Message::class.java)
            } else {
                args.getParcelable(key)
            }
        }
        return null
    }

    private fun setupReplyClick() {
        binding.secondaryButton.setOnClickListener {
            onReplyClicked(it)
        }
    }

    private fun onReplyClicked(clickedView: View) {
        presenter.onReply()
    }

    override fun showReplyByDate(date: Date) {
        // The hint text's "[date]" placeholder is replaced with the medium-style date in the
        // default locale, and the result becomes the button label; a hint without the placeholder
        // is copied unchanged.
        binding.secondaryButton.text = binding.hintView.text.toString().replace("[date]", formatDate(date))
    }

    override fun showSenderLogo(msg: Message?) {
        // Square logo work-around
        if (msg != null) {
            val logoUrl = msg.squareSenderLogo
            logoUrl?.also { url ->
                Logger.info("Loading Work-around sender-logo: ${url}")
                // When the fragment has no context, such as after detaching, the logo is skipped
                // silently.
                context?.let { ctx ->
                    Glide.with(ctx).load(url).into(binding.closeView)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before init, so the display calls that init makes have a view to
        // reach.
        presenter.onViewCreated(this)
        presenter.init(message)
        setupReplyClick()
    }

    override fun openReplyScreen(msg: Message) {
        // Nothing opens if there is no base activity. The `when` has no else branch, so these two
        // subtypes must cover every Message.
        getBaseActivity()?.also { ctx ->
            val cls: Class<out android.app.Activity> = when (msg) {
                is Message.TorberelMessage -> TorberelReplyActivity::class.java
                is Message.NgdpMessage -> NgdpReplyActivity::class.java
            }
            ctx.intentBuilder()
                .setTargetActivity(cls)
                .putParcelable(Message::class.java.simpleName, msg)
                .start()
        }
    }
}
