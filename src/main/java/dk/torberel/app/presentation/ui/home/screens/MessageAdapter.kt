/*
 * Shows messages as swipeable rows, and passes a tap on a row's status area to an optional
 * callback. onBindViewHolder picks the bind method from the Message subtype. Torberel messages get
 * a circular sender logo, read state, flag and attachment markers, a status label, the sender, the
 * subject and the formatted text. NGDP messages have nothing bound.
 */
package dk.torberel.app.presentation.ui.home.screens

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.presentation.common.buildImageUrl
import app.presentation.common.inflate
import app.ui.binding.SwipeItemBinding
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.Message
import app.di.LayoutIds
import app.di.ResColor
import app.di.ResDrawable

class MessageAdapter(private val formatter: Formatter, private val onMessageClick: ((Message) -> Unit)?) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

    private val messages: MutableList<Message> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder(parent.inflate(LayoutIds.MESSAGE_ITEM))
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        when (val messageItem = messages[position]) {
            is Message.TorberelMessage -> holder.bindTorberelMessage(messageItem)
            is Message.NgdpMessage -> holder.bindNgdpMessage(messageItem)
        }
    }

    override fun getItemCount() = messages.size

    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = SwipeItemBinding.bind(itemView)

        fun bindTorberelMessage(message: Message.TorberelMessage) {
            message.sender?.senderLogo?.let {
                Glide.with(itemView.context).load(it.url).into(binding.firstIcon)
            }
            // isSelected follows the unread flag, and contentDescription gives screen readers the
            // matching read or unread wording.
            binding.firstIcon?.isSelected = message.unread
            binding.firstIcon?.contentDescription = if (message.unread) Translation.accessibility.messageUnread else Translation.accessibility.messageRead
            // Unread messages are shown in bold.
            binding.firstText?.setTypeface(null, if (message.unread) Typeface.BOLD else Typeface.NORMAL)
            binding.fourthText?.setTypeface(null, if (message.unread) Typeface.BOLD else Typeface.NORMAL)

            // A null sender or logo loads a null model, so the icon shows the default sender logo.
            Glide.with(binding.root.context)
                    .applyDefaultRequestOptions(RequestOptions.circleCropTransform().placeholder(ResDrawable.DEFAULT_SENDER_LOGO))
                    .load(message.sender?.senderLogo?.buildImageUrl())
                    .into(binding.firstIcon)
            // GONE also removes the marker's space from the layout.
            binding.flagIv.visibility = if (message.isFlagged) View.VISIBLE else View.GONE
            binding.clipIv.visibility = if (message.hasAttachments) View.VISIBLE else View.GONE
            // looking to hide the fifth textview if the message status has no title
            binding.fifthText?.visibility = if (message.status?.title != null) View.VISIBLE else View.GONE
            // When there is no title the label gets an empty string. It is hidden in that case
            // anyway.
            binding.fifthText?.text = message.status?.title ?: ""
            // The important colour is used only when important is true. Otherwise the normal
            // colour is used.
            binding.fifthText?.setTextColor(ContextCompat.getColor(itemView.context, if (message.status?.important == true) ResColor.STATUS_IMPORTANT else ResColor.STATUS_NORMAL ))
            binding.fourthText?.text = message.sender?.senderName
            binding.thirdText?.text = message.subject
            // The formatted text takes the bold or normal style set above from the unread flag.
            binding.firstText?.text = formatter.formatMessage(message)

            // The divider is hidden only on the last row. With 5 items, position 4 hides it and
            // positions 0 to 3 show it.
            binding.divider?.visibility = if (adapterPosition != itemCount - 1) View.VISIBLE else View.GONE
            // The listener is set on every bind, so a recycled row reports its current message. A
            // null callback makes the tap do nothing.
            binding.fifthContainer?.setOnClickListener {
                onMessageClick?.invoke(message)
            }

        }

        fun bindNgdpMessage(message: Message.NgdpMessage) {
            // Nothing is bound for NGDP messages.
        }
    }

}
