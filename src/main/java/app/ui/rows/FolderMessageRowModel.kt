/*
 * Epoxy row for one message in a folder list, with swipe actions and a selection checkbox. bind
 * first sets up swiping and loads the sender logo. It then fills in title, subtitle and date,
 * shows any urgent label, styles the row as read or unread, toggles the flag and attachment icons,
 * and finally wires the click listeners. The listeners change the shared Message object's unread
 * flag in place and restyle the row at once, before reporting to onClick or onActionEvent.
 * folderMode decides the behaviour: NORMAL allows swiping, and SELECT shows the checkbox in place
 * of the date.
 */
package app.ui.rows

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import app.di.LayoutIds
import app.di.ResColor
import app.di.ResDrawable
import app.epoxy.ViewBindingEpoxyModel
import app.ui.binding.FolderMessageRowBinding
import com.bumptech.glide.Glide
import imageloading.ImageLoadOptions
import app.ui.rows.MessageAction
import com.daimajia.swipe.SwipeLayout
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.folder.FolderMode
import dk.torberel.app.domain.models.message.Message
import dk.taltaren.nstack.kotlin.util.extensions.dp

/**
 * isSelected only sets the checkbox state, and isLast removes the content's start margin.
 * onActionEvent may be null, in which case the swipe actions still update the row but report
 * nothing.
 */
data class FolderMessageRowModel(
    val message: Message,
    val folderMode: FolderMode,
    val isSelected: Boolean,
    val isLast: Boolean,
    val torberelFormatter: Formatter,
    val highlight: String? = null,
    val onClick: (Message) -> Unit,
    val onActionEvent: ((Message, key: MessageAction) -> Unit)? = null
) : ViewBindingEpoxyModel<FolderMessageRowBinding>(LayoutIds.FOLDER_MESSAGE_ROW) {

    /** The mail overview's form: a row that is selected in multi-select mode, a divider on the last row. */
    constructor(
        message: Message,
        folderMode: FolderMode,
        isMultiSelectMode: Boolean,
        divider: Boolean,
        torberelFormatter: Formatter,
        onMessageClick: (Message) -> Unit,
        onMessageAction: (Message, MessageAction) -> Unit
    ) : this(message, folderMode, isMultiSelectMode, divider, torberelFormatter, null, onMessageClick, onMessageAction)

    override fun bind(binding: FolderMessageRowBinding) {

        binding.applySwipeSettings()
        binding.bindSenderLogo(
            message.isMessageUnread,
            message.senderLogo,
            message.squareSenderLogo,
            isLast
        )
        binding.bindTitles(message.msgSenderName, message.msgTitle, torberelFormatter.formatMessage(message))
        binding.bindUrgentStatus(
            message.statusTitle,
            message.statusImportant,
            message.statusText,
            message.statusType
        )
        // Order counts here: bindReadStatus runs after bindSenderLogo and overwrites the logo's
        // content description. Its rule, which styles an unread upload as read, is therefore the
        // one that stays.
        binding.bindReadStatus(message.isUpload, message.isMessageUnread)
        binding.flagIv.visibility = if(message.isFlagged) View.VISIBLE else View.GONE
        binding.clipIv.visibility = if(message.hasAttachments) View.VISIBLE else View.GONE
        binding.bindClickListeners(message)
    }

    private fun FolderMessageRowBinding.applySwipeSettings() {
        // Swiping works only in NORMAL mode, so in any other mode the row cannot be pulled open.
        swipeLayout.isSwipeEnabled = folderMode == FolderMode.NORMAL
        swipeLayout.showMode = SwipeLayout.ShowMode.PullOut
        with(swipeLayout) {
            // leftActionView is also the mark-read button wired up in bindClickListeners.
            addDrag(
                SwipeLayout.DragEdge.Left,
                leftActionView
            )
            addDrag(
                SwipeLayout.DragEdge.Right,
                rightActionView
            )
        }
    }

    private fun FolderMessageRowBinding.bindReadStatus(isUpload: Boolean, isMessageUnread: Boolean) {
        // isReadBoolean is true only for an unread message that is not an upload. For example,
        // isUpload true with isMessageUnread true gives false, so an unread upload gets normal
        // type and the read description.
        val isReadBoolean = !isUpload && isMessageUnread

        // The action label follows isMessageUnread alone, so that same unread upload still offers
        // mark as read.
        markReadTv.text = if(isMessageUnread) { Translation.inbox.actionMarkAsRead } else { Translation.inbox.actionMarkAsUnread }
        senderLogoIv.isSelected = isReadBoolean
        senderLogoIv.contentDescription =  if(isReadBoolean) { Translation.accessibility.mailStatusUnread } else { Translation.accessibility.mailStatusRead }

        dateTv.setTypeface(null, if (isReadBoolean) Typeface.BOLD else Typeface.NORMAL)
        titleTv.setTypeface(null, if (isReadBoolean) Typeface.BOLD else Typeface.NORMAL)
        dateTv.setTextColor(ContextCompat.getColor(root.context, if (isReadBoolean) ResColor.TEXT_UNREAD else ResColor.TEXT_SECONDARY))
    }

    private fun FolderMessageRowBinding.bindUrgentStatus(statusTitle: String?, statusImportant: Boolean, statusText: String?, statusType: Int?) {
        // The label shows if there is a status title or statusType equals 1. For type 1 it shows
        // statusText instead of the title, so type 1 with a null title still shows statusText. The
        // color depends only on statusImportant.
        urgentTv.isVisible = statusTitle != null || ( statusType != null && statusType == 1 )
        urgentTv.text = if(statusType != null && statusType == 1) { statusText } else { statusTitle }
        urgentTv.setTextColor(ContextCompat.getColor(urgentTv.context, if (statusImportant) ResColor.TEXT_IMPORTANT else ResColor.TEXT_SECONDARY))
    }

    private fun FolderMessageRowBinding.bindTitles(msgSenderName: String, msgTitle: String?, date: String?) {
        // The sender name goes in the title view and the message title in the subtitle.
        titleTv.text = msgSenderName
        subtitleTv.text = msgTitle

        val isSelecting = folderMode == FolderMode.SELECT
        checkboxIb.isVisible = isSelecting
        checkboxIb.isSelected = isSelected
        // The [folderName] placeholder in the translated string is replaced with the sender name.
        checkboxIb.contentDescription = Translation.accessibility.folderMoveTo.replace(
            "[folderName]",
            msgSenderName
        )
        // In SELECT mode the checkbox takes the date's place.
        dateTv.isVisible = !isSelecting
        dateTv.text = date
    }

    private fun FolderMessageRowBinding.bindSenderLogo(
        isMessageUnread: Boolean,
        senderLogo: String?,
        squareSenderLogo: String?,
        isLast: Boolean
    ) {
        surface.setBackgroundColor(ContextCompat.getColor(root.context, ResColor.ROW_BACKGROUND))
        // Both loads target senderLogoIv, and Glide clears an earlier request on a view when a new
        // one is started into it. What shows is therefore the circle-cropped square logo, or the
        // placeholder when squareSenderLogo is null.
        Glide.with(root.context)
            .load(senderLogo)
            .into(senderLogoIv)
        // The title color uses isMessageUnread directly, so unlike the bold style it makes an
        // unread upload look unread.
        titleTv.setTextColor(ContextCompat.getColor(titleTv.context, if(isMessageUnread) ResColor.TEXT_UNREAD else ResColor.TEXT_READ))
        // A null square logo falls back to the placeholder drawable resource as the thing to load.
        val imagePlaceHolder = when(squareSenderLogo == null) {
            true -> ResDrawable.SENDER_LOGO_PLACEHOLDER // default logo
            else -> squareSenderLogo
        }

        Glide
            .with(senderLogoIv)
            .apply(
                ImageLoadOptions
                    .circleCropTransform()
                    .placeholder(ResDrawable.SENDER_LOGO_PLACEHOLDER)
            )
            .load(imagePlaceHolder)
            .into(senderLogoIv)

        senderLogoIv.contentDescription =  if(isMessageUnread) { Translation.accessibility.mailStatusUnread } else { Translation.accessibility.mailStatusRead }

        // The last row's content has no start margin
        contentLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Both branches set the margin, so a recycled view never keeps the last row's zero
            // margin.
            val start = if (isLast) 0 else 72.dp
            updateMarginsRelative(start = start)
        }

        markReadIv.setImageResource(ResDrawable.MARK_READ_ICON)
    }

    /**
     * Each listener captures this model and this message, so binding a new model replaces them.
     */
    private fun FolderMessageRowBinding.bindClickListeners(message: Message) {
        surface.setOnClickListener { onCheckClick(this, message, it) }
        leftActionView.setOnClickListener { onMarkReadClick(message, this, it) }
        moveView.setOnClickListener { onMoveClick(this, message, it) }
        deleteView.setOnClickListener { onDeleteClick(this, message, it) }
    }

    private fun onCheckClick(
        binding: FolderMessageRowBinding,
        message: Message,
        @Suppress("UNUSED_PARAMETER") it: View
    ) {
        // In SELECT mode the checkbox flips on the view only. The model's isSelected is unchanged,
        // and the caller learns of the tap through onClick.
        if (folderMode == FolderMode.SELECT) {
            binding.checkboxIb.isSelected = !binding.checkboxIb.isSelected
        }
        // Any tap on the row marks the message read in place and restyles the row before onClick
        // runs.
        message.isMessageUnread = false
        binding.bindReadStatus(message.isUpload, message.isMessageUnread)

        onClick(message)
    }

    private fun onMarkReadClick(
        message: Message,
        binding: FolderMessageRowBinding,
        it: View
    ) {
        // Toggles the unread flag: for example, an unread message becomes read and its label
        // switches to mark as unread.
        message.isMessageUnread = !message.isMessageUnread
        binding.bindReadStatus(message.isUpload, message.isMessageUnread)
        binding.swipeLayout.close(true)
        onActionEvent?.invoke(message, MessageAction.READ)
    }

    private fun onMoveClick(
        binding: FolderMessageRowBinding,
        message: Message,
        it: View
    ) {
        // Move and delete leave the message untouched; they only close the row and report. With a
        // null onActionEvent they do nothing beyond closing.
        binding.swipeLayout.close(true)
        onActionEvent?.invoke(message, MessageAction.MOVE)
    }

    private fun onDeleteClick(
        binding: FolderMessageRowBinding,
        message: Message,
        it: View
    ) {
        binding.swipeLayout.close(true)
        onActionEvent?.invoke(message, MessageAction.DELETE)
    }
}
