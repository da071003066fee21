/*
 * Binds one message into a swipeable list row. bind sets the separators first, then the header
 * text and read styling, the swipe panels, the action listeners and the mark-read label, and last
 * either the selection controls in edit mode or the avatar otherwise. The click handlers sit in a
 * private companion object and take the model explicitly, so they can reuse its private binders
 * and callbacks. Several handlers flip isMessageUnread on the Message instance itself and then
 * restyle only the read-state views. User actions are reported through onActionEvent with a
 * MessageAction, and edit-mode selection goes through onMessageCheckedChanged.
 */
package app.ui.rows

import android.graphics.Typeface
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import app.di.LayoutIds
import app.di.ResColor
import app.di.ResDrawable
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.SwipeItemBinding2
import com.bumptech.glide.Glide
import com.daimajia.swipe.SwipeLayout
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.message.Message
import com.bumptech.glide.request.RequestOptions

/**
 * An [EpoxyModel] representing a single [Message].
 *
 * @property message The [Message] to bind.
 * @property editMode if true the edit mode of message is active.
 * @property isSelected used in edit mode for bound message.
 * @property isLast true if current message is last in group.
 * @property isFirst true if current message is first in group.
 * @property showUploads if true shows the message title and folder name instead of the sender name and message title.
 * @property highlight optional search keyword.
 * @property formatter instance of the app formatter.
 * @property onActionEvent click callback receiving the message and the triggered [MessageAction].
 * @property onMessageCheckedChanged edit mode check status changed callback.
 */
data class MessageRowModel(
    val message: Message,
    val editMode: Boolean = false,
    val isSelected: Boolean = false,
    val isLast: Boolean = false,
    val isFirst: Boolean = false,
    val showUploads: Boolean = false,
    val highlight: String? = null,
    val formatter: Formatter,
    val onActionEvent: ((Message, MessageAction) -> Unit)? = null,
    val onMessageCheckedChanged: ((Boolean, Message) -> Unit)? = null,
) : ViewBindingEpoxyModel<SwipeItemBinding2>(LayoutIds.messageRow) {

    override fun bind(binding: SwipeItemBinding2) {
        // Full-width lines only on the first and last rows.
        binding.separatorView.visibility = if (isFirst) VISIBLE else GONE
        binding.contentView.visibility = if (isLast) VISIBLE else GONE
        // dividerView is the inverse of contentView, so each row shows exactly one of the two: the
        // divider on every row except the last.
        binding.dividerView.visibility = if (!isLast) VISIBLE else GONE

        bindHeaderText(binding, message)
        bindSwipeLayout(binding)
        bindActionButtons(binding, message)
        // Runs after bindActionButtons, so the bottomPanel listener set here replaces the one set
        // there.
        bindMarkReadAction(binding)

        binding.root.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, ResColor.rowBackground),
        )

        // Exactly one branch runs, and each one sets the visibility of frameContainer and
        // actionButton and the click listeners of deletePanel and actionButton, so a change of
        // editMode rebinds all four.
        if (editMode) {
            bindSelectionMode(binding, message)
        } else {
            bindAvatar(binding, message)
        }
    }

    /**
     * Binds header text related views.
     */
    private fun bindHeaderText(binding: SwipeItemBinding2, currentMessage: Message) {
        bindReadState(binding, currentMessage)
        binding.subtitleView.text = if (showUploads) {
            currentMessage.msgTitle
        } else {
            currentMessage.msgSenderName
        }
        // In uploads mode, a message that is not an TorberelMessage gets an empty status, and a
        // missing folder gives null text.
        binding.statusView.text = if (showUploads) {
            if (currentMessage is Message.TorberelMessage) currentMessage.folder?.name else ""
        } else {
            currentMessage.msgTitle
        }
        binding.titleView.text = formatter.formatMessage(currentMessage)

        binding.actionButton.isSelected = isSelected
        binding.statusView.highlightText(highlight)
        binding.subtitleView.highlightText(highlight)

        // Visible when there is a status title or statusType is 1. The text below is set whenever it
        // is visible.
        binding.footerView.visibility =
            if (currentMessage.statusTitle != null || currentMessage.statusType == 1) VISIBLE else GONE
        binding.iconView.visibility = if (currentMessage.hasAttachments) VISIBLE else GONE
        binding.arrowView.visibility = if (!currentMessage.isFlagged) GONE else VISIBLE
        // Checks the visibility just assigned, so text and colour are only written when the footer
        // is shown; a hidden footer keeps whatever it held before.
        if (binding.footerView.visibility == VISIBLE) {
            // statusType 1 shows statusText; any other type reaches this line only with a non-null
            // statusTitle, which is shown instead.
            binding.footerView.text =
                if (currentMessage.statusType == 1) currentMessage.statusText else currentMessage.statusTitle
            binding.footerView.setTextColor(
                when (currentMessage.statusImportant) {
                    true -> ContextCompat.getColor(binding.root.context, ResColor.statusImportant)
                    else -> ContextCompat.getColor(binding.root.context, ResColor.textDefault)
                },
            )
        }
    }

    private fun bindAvatar(binding: SwipeItemBinding2, currentMessage: Message) {
        binding.frameContainer.visibility = VISIBLE
        binding.actionButton.visibility = GONE
        // Uploads always get the fixed upload icon and never start an image load.
        if (currentMessage.isUpload) {
            binding.thumbView.setImageResource(ResDrawable.uploadIcon)
            binding.frameContainer.isSelected = false
        } else {
            // With a logo, Glide loads it into thumbView and shows the sender placeholder until it
            // arrives.
            currentMessage.squareSenderLogo?.let { logo ->
                Glide.with(binding.root.context)
                    .applyDefaultRequestOptions(
                        RequestOptions().placeholder(ResDrawable.senderLogo),
                    )
                    .load(logo)
                    .into(binding.thumbView)
            } ?: run {
                // Without a logo, any Glide request still aimed at thumbView is cleared first, so
                // an earlier, slower load cannot replace the fallback image set next.
                Glide.with(binding.root.context).clear(binding.thumbView)
                binding.thumbView.setImageResource(ResDrawable.senderLogo)
            }
        }
        // In normal mode, both deletePanel and actionButton open the message through onRowClick;
        // bindSelectionMode points the same two views at selection toggling instead.
        val onClickListener = View.OnClickListener { view: View ->
            onRowClick(this, currentMessage, binding, view)
        }

        binding.deletePanel.setOnClickListener(onClickListener)
        binding.actionButton.setOnClickListener(onClickListener)
    }

    private fun bindActionButtons(binding: SwipeItemBinding2, currentMessage: Message) {
        binding.bottomPanel.setOnClickListener { view ->
            onReadToggleClick(currentMessage, this, binding, view)
        }

        binding.rightPanel.setOnClickListener { view ->
            onMoveClick(binding, this, currentMessage, view)
        }

        binding.leftPanel.setOnClickListener { view ->
            onDeleteClick(binding, this, currentMessage, view)
        }
    }

    private fun bindSelectionMode(binding: SwipeItemBinding2, currentMessage: Message) {
        binding.frameContainer.visibility = GONE
        binding.actionButton.visibility = VISIBLE
        val onClickListener = View.OnClickListener { view: View ->
            onSelectionClick(binding, this, currentMessage, view)
        }

        binding.deletePanel.setOnClickListener(onClickListener)
        binding.actionButton.setOnClickListener(onClickListener)
    }

    private fun bindMarkReadAction(binding: SwipeItemBinding2) {
        // The label names the action a tap would perform: an unread message offers mark as read,
        // and a read one offers mark as unread.
        binding.countView.text =
            when (message.isMessageUnread) {
                true -> Translation.inbox.actionMarkAsRead
                else -> Translation.inbox.actionMarkAsUnread
            }

        binding.badgeView.setImageResource(ResDrawable.markReadIcon)
        binding.bottomPanel.setOnClickListener { view -> onMarkReadClick(this, binding, view) }
    }

    private fun bindReadState(binding: SwipeItemBinding2, currentMessage: Message) {
        // Bold applies only to unread messages that are not uploads, so an unread upload stays
        // normal.
        val boldStyle =
            if (!currentMessage.isUpload && currentMessage.isMessageUnread) Typeface.BOLD else Typeface.NORMAL
        // The selected state of frameContainer follows the bold style, so it marks unread rows.
        binding.frameContainer.isSelected = boldStyle == Typeface.BOLD
        binding.subtitleView.setTypeface(null, boldStyle)
        binding.titleView.setTypeface(null, boldStyle)
        binding.statusView.setTypeface(null, boldStyle)

        // The title also switches to the unread colour whenever the text is bold.
        binding.titleView.setTextColor(
            when (boldStyle == Typeface.BOLD) {
                true -> ContextCompat.getColor(binding.root.context, ResColor.textUnread)
                else -> ContextCompat.getColor(binding.root.context, ResColor.textDefault)
            },
        )
    }

    private fun bindSwipeLayout(binding: SwipeItemBinding2) {
        // Swiping is off in edit mode, so rows there cannot be dragged open.
        binding.swipeContainer.isSwipeEnabled = !editMode
        binding.swipeContainer.showMode = SwipeLayout.ShowMode.PullOut
        // A left-edge drag reveals bottomPanel and a right-edge drag reveals startPanel, both
        // pulled out beside the content.
        binding.swipeContainer.addDrag(SwipeLayout.DragEdge.Left, binding.bottomPanel)
        binding.swipeContainer.addDrag(SwipeLayout.DragEdge.Right, binding.startPanel)
    }

    /**
     * Each handler takes the model explicitly and runs inside with(model), which gives it the
     * model's private bind helpers and callbacks.
     */
    private companion object {
        fun onReadToggleClick(
            message: Message,
            model: MessageRowModel,
            binding: SwipeItemBinding2,
            view: View,
        ) = with(model) {
            // Flips the flag on the Message instance itself, restyles only the read-state views,
            // closes the swipe panel, then reports READ.
            message.isMessageUnread = !message.isMessageUnread
            bindReadState(binding, message)
            binding.swipeContainer.close(true)
            onActionEvent?.invoke(message, MessageAction.READ)
        }

        fun onMoveClick(binding: SwipeItemBinding2, model: MessageRowModel, message: Message, view: View) =
            with(model) {
                binding.swipeContainer.close(true)
                onActionEvent?.invoke(message, MessageAction.MOVE)
            }

        fun onDeleteClick(binding: SwipeItemBinding2, model: MessageRowModel, message: Message, view: View) =
            with(model) {
                binding.swipeContainer.close(true)
                onActionEvent?.invoke(message, MessageAction.DELETE)
            }

        fun onSelectionClick(binding: SwipeItemBinding2, model: MessageRowModel, message: Message, view: View) =
            with(model) {
                if (binding.actionButton.visibility == VISIBLE) {
                    // The new state is the inverse of the button's selected state, and the
                    // callback hears it before the button is updated.
                    val checked = !binding.actionButton.isSelected
                    onMessageCheckedChanged?.invoke(checked, message)
                    binding.actionButton.isSelected = checked
                    if (binding.frameContainer.visibility == VISIBLE) {
                        onActionEvent?.invoke(message, MessageAction.OPEN)
                    }
                }
            }

        fun onMarkReadClick(model: MessageRowModel, binding: SwipeItemBinding2, view: View) =
            with(model) {
                // Uses the model's own message rather than a passed one, toggling its unread flag
                // and restyling the row before reporting READ.
                message.isMessageUnread = !message.isMessageUnread
                bindReadState(binding, message)
                onActionEvent?.invoke(message, MessageAction.READ)
            }

        fun onRowClick(model: MessageRowModel, message: Message, binding: SwipeItemBinding2, view: View) =
            with(model) {
                // OPEN is reported before the message is marked read, so the callback still sees
                // the old isMessageUnread value.
                onActionEvent?.invoke(message, MessageAction.OPEN)
                message.isMessageUnread = false
                bindReadState(binding, message)
            }
    }
}
