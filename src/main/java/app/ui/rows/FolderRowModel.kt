package app.ui.rows

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import app.di.LayoutIds
import app.di.ResColor
import app.di.ResDrawable
import app.epoxy.ViewBindingEpoxyModel
import app.presentation.common.getFolderStringRes
import app.ui.binding.FolderRowBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderMode
import dk.torberel.app.domain.models.folder.isInboxFolder
import dk.torberel.app.domain.models.folder.isSystemFolder
import dk.torberel.app.domain.models.login.User
import com.bumptech.glide.request.RequestOptions

data class FolderRowModel(
    val folder: Folder? = null,
    val folderMode: FolderMode = FolderMode.NORMAL,
    val selectFolder: Boolean = false,
    val isSelected: Boolean = false,
    val onOpenFolder: (Folder) -> Unit = {},
    val onEditFolder: (Folder) -> Unit = {},
    val onSelectFolder: (Folder) -> Unit = {},
    val currentUser: User? = null,
    val level: Int = 0,
    val highlight: String? = null,
    val fullLengthBottomDivider: Boolean = false,
    val fullLengthTopDivider: Boolean = false,
    val folderIsDisabled: Boolean = false,
    val useSendersIcon: Boolean = false
) : ViewBindingEpoxyModel<FolderRowBinding>(LayoutIds.FOLDER_ROW) {

    override fun FolderRowBinding.bind() {
        // Indent is 40dp per nesting level, capped at four levels. At density 2, level 2 gives
        // 160px, and level 7 is capped to give 320px.
        var newPadding = (40f * root.context.resources.displayMetrics.density * if (level > 4) 4 else level)
        // adjust left padding to 16 on the top level
        if (newPadding == 0f) {
            // Only level 0 yields zero here. It gets 16dp instead, which is 32px at density 2.
            newPadding = 16f * root.context.resources.displayMetrics.density
        }

        // Only the left padding changes. The other three sides keep their current values.
        detailsLayout.setPadding(newPadding.toInt(), detailsLayout.paddingTop, detailsLayout.paddingRight, detailsLayout.paddingBottom)
        root.isEnabled = !folderIsDisabled
        root.setBackgroundColor(
            ContextCompat.getColor(
                root.context,
                ResColor.ROW_BACKGROUND
            )
        )

        val _folder = folder
        if (_folder != null) {
            val textColorMajor = ContextCompat.getColor(
                root.context,
                if (folderIsDisabled) ResColor.TEXT_DISABLED else ResColor.TEXT_PRIMARY
            )
            nameTv.setTextColor(textColorMajor)
            nameTv.text = _folder.name
            nameTv.highlightText(highlight)

            // Exactly one of badge and chevron is visible: the badge when the unread count is
            // non-zero, the chevron when it is zero.
            badgeCountTv.visibility = if (_folder.unreadCount == 0) View.GONE else View.VISIBLE
            chevronRightIv.visibility = if (_folder.unreadCount == 0) View.VISIBLE else View.GONE

            if (_folder.unreadCount != 0) {
                badgeCountTv.text = _folder.unreadCount.toString()
            }

            val iconDrawable = getFolderStringRes(_folder)
            arrowView.setImageResource(if (useSendersIcon) app.di.ResDrawable.senderLogo else iconDrawable)

            val lcd = if (folderIsDisabled) ResColor.ICON_DISABLED else ResColor.ICON_TINT
            // MULTIPLY tints the folder icon with the chosen color. Disabled rows use the disabled
            // tint.
            arrowView.setColorFilter(
                ContextCompat.getColor(
                    root.context,
                    lcd
                ), PorterDuff.Mode.MULTIPLY
            )

            when (folderMode) {
                FolderMode.NORMAL -> bindNormalMode(this, _folder)
                FolderMode.SELECT -> bindSelectMode(this, _folder, folderIsDisabled)
                FolderMode.EDIT -> bindEditMode(this, _folder)
                // MULTI binds exactly like EDIT.
                FolderMode.MULTI -> bindEditMode(this, _folder)
            }

            topFullLineV.visibility = when (fullLengthTopDivider) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            underFullLineV.visibility = when (fullLengthBottomDivider) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            // This is always the opposite of underFullLineV, so only one bottom divider shows.
            underLineV.visibility = when (fullLengthBottomDivider) {
                true -> View.GONE
                false -> View.VISIBLE
            }

        }
    }

    private fun bindEditMode(binding: FolderRowBinding, folder: Folder) {
        binding.frame.visibility = View.GONE
        binding.checkboxIb.visibility = View.GONE
        binding.root.isClickable = folder.isSystemFolder
        binding.editIv.visibility = if (folder.isSystemFolder) View.GONE else View.VISIBLE

        if (!folder.isSystemFolder) {
            // In edit mode only non-system folders get a click listener here.
            binding.root.setOnClickListener {
                onOpenFolder(folder)
            }
        }
    }

    private fun bindNormalMode(binding: FolderRowBinding, folder: Folder) {
        binding.frame.visibility = View.VISIBLE
        binding.checkboxIb.visibility = View.GONE
        binding.editIv.visibility = View.GONE

        binding.root.setOnClickListener {
            onOpenFolder(folder)
        }
    }

    private fun bindSelectMode(
        binding: FolderRowBinding,
        folder: Folder,
        folderIsDisabled: Boolean
    ) {
        binding.frame.visibility = View.GONE
        binding.editIv.visibility = View.GONE

        // setup checkbox
        binding.checkboxIb.visibility = if (!folderIsDisabled) View.VISIBLE else View.GONE
        // The checkbox's selected state follows the model's isSelected flag, even when the
        // checkbox is hidden.
        binding.checkboxIb.isSelected = isSelected
        // The "[folderName]" placeholder is replaced by the folder name, or by an empty string
        // when the name is null.
        binding.checkboxIb.contentDescription = Translation.accessibility.folderMoveTo.replace(
            "[folderName]",
            folder.name ?: ""
        )

        // Disabled folders get neither a visible checkbox nor select listeners.
        if (!folderIsDisabled) {
            binding.checkboxIb.setOnClickListener {
                onSelectFolder(folder)
            }

            binding.root.setOnClickListener {
                onSelectFolder(folder)
            }
        }

        // Check if view is for selecting folder, and the folder is the inbox folder
        if (selectFolder && folder.isInboxFolder == true) {
            // This changes the Folder instance held by this model. The listeners set above capture
            // that same instance, so onSelectFolder receives id "0" and the user's name. Without a
            // current user, the inbox row is left as bound above.
            currentUser?.let { user ->
                folder.id = "0"
                folder.name = user.name
                binding.nameTv.text = folder.name

                val context = binding.arrowView.context
                if (context != null) {
                    // Loads the user's avatar into the icon view in place of the folder icon, with
                    // the default avatar as placeholder.
                    com.bumptech.glide.Glide.with(context)
                        .applyDefaultRequestOptions(
                            RequestOptions.circleCropTransform()
                                .placeholder(ResDrawable.DEFAULT_AVATAR)
                        )
                        .load(user.avatarUri)
                        .into(binding.arrowView)
                }
            }
        }
    }

}
