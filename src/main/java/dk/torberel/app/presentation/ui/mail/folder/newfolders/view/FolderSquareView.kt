package dk.torberel.app.presentation.ui.mail.folder.newfolders.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.binding.ItemCardBinding3
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderType
import dk.taltaren.nstack.kotlin.util.extensions.getDp
import app.presentation.common.getFolderStringRes
import app.di.ResColor

/**
 * Lays the folder cards out in one horizontal row. Each card has width 0, so the constraints
 * chaining it to its neighbours set its size.
 */
class FolderSquareView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
{
    init
    {
        // Sample folders for the layout preview
        if(isInEditMode)
        {
            setData(listOf(
                TorberelFolder("954439", "Inbox", FolderType.INBOX, 150, emptyList(), null),
                TorberelFolder("954442", "Drafts", FolderType.DRAFTS, 0, emptyList(), null),
                TorberelFolder("954440", "Deleted mail", FolderType.DELETED, 96, emptyList(), null),
                TorberelFolder("954441", "Sent mail", FolderType.SENT, 3, emptyList(), null)
            ))
        }
    }
    var onFolderClick: (Folder) -> Unit = {}

    /**
     * Each call discards all earlier cards, so the row shows only the given list; an empty list
     * leaves the layout empty.
     */
    fun setData(folders: List<Folder>)
    {
        removeAllViews()
        renderFolders(folders)
    }

    private fun renderFolders(folders: List<Folder>)
    {
        // Holds each card's generated view id by position. Neighbours can be linked only after
        // every card exists.
        val references: Array<Int?> = arrayOfNulls(folders.size)

        if(isInEditMode)
        {
            setBackgroundColor(ContextCompat.getColor(context, ResColor.EDIT_MODE_BACKGROUND))
        }

        // Run through the folders and render the subviews
        folders.forEachIndexed { index, folder ->
            val folderViewBinding = ItemCardBinding3.inflateAttached(LayoutInflater.from(context), this, false)
            folderViewBinding.captionView.text = folder.name

            // Zero or negative counts hide the badge and clear its text.
            val displayBadge = folder.unreadCount > 0
            folderViewBinding.titleView.visibility = if (displayBadge) {
                View.VISIBLE
            } else View.GONE
            folderViewBinding.titleView.text = if (displayBadge) {
                folder.unreadCount.toString()
            } else {
                ""
            }

            val iconResource: Drawable? = ContextCompat.getDrawable(context, getFolderStringRes(folder))
            iconResource?.let {
                val wrapped = DrawableCompat.wrap(it)
                val color = ContextCompat.getColor(context, ResColor.FOLDER_ICON_TINT)
                DrawableCompat.setTint(wrapped, color)
                folderViewBinding.thumbnail.setImageDrawable(it)
            }

            // Add the view to this layout
            folderViewBinding.root.id = View.generateViewId()
            // Width 0 leaves the width to the constraints set below. Cards must be added first,
            // because the ConstraintSet is cloned from the current children.
            val params = LayoutParams(0, LayoutParams.WRAP_CONTENT)

            this.addView(folderViewBinding.root, params)
            // onFolderClick is read at click time, so a handler assigned after setData still takes
            // effect.
            folderViewBinding.root.setOnClickListener { onFolderClick(folder) }

            // Reference the view
            references[index] = folderViewBinding.root.id
        }

        // Chain the folder views horizontally inside this layout
        references.toList().forEachIndexed { index, id ->
            ConstraintSet().apply {
                // A fresh clone per card carries the constraints already applied to earlier cards,
                // so each applyTo keeps them.
                clone(this@FolderSquareView)

                // Every slot was filled in the loop above, so the !! cannot fail.
                constrainVertically(this, id!!)

                when
                {
                    index == 0 ->
                    {
                        constrainFirstItem(this, id)
                        // A single card is pinned to both parent edges. With 4 folders, card 0
                        // links to card 1, cards 1 and 2 link to both neighbours, and card 3 links
                        // to card 2 and the parent end.
                        if (folders.size == 1)
                        {
                            constrainLastItem(this, id)
                        }
                        else constrainToNext(this, id, references[index + 1])
                    }

                    index == folders.lastIndex ->
                    {
                        constrainToPrevious(this, id, references[index - 1])
                        constrainLastItem(this, id)
                    }

                    else ->
                    {
                        constrainToNext(this, id, references[index + 1])
                        constrainToPrevious(this, id, references[index - 1])
                    }
                }

                constrainWidth(id, 0)

                applyTo(this@FolderSquareView)
            }
        }
    }

    private fun constrainLastItem(constraints: ConstraintSet, id: Int)
    {
        constraints.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        // The last card keeps 16dp from the parent end, while the first keeps 8dp from the start.
        constraints.setMargin(id, ConstraintSet.END, 16.getDp())
    }

    private fun constrainFirstItem(constraints: ConstraintSet, id: Int)
    {
        constraints.connect(
            id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            0
        )
        constraints.setMargin(id, ConstraintSet.START, 8.getDp())
    }

    /**
     * A null neighbour id leaves that side unconnected.
     */
    private fun constrainToNext(constraints: ConstraintSet, id: Int, nextRes: Int?)
    {
        nextRes?.let {
            constraints.connect(
                id,
                ConstraintSet.END,
                it,
                ConstraintSet.START,
                0
            )
        }
    }

    private fun constrainToPrevious(constraints: ConstraintSet, id: Int, previousRes: Int?)
    {
        previousRes?.let {
            constraints.connect(
                id,
                ConstraintSet.START,
                it,
                ConstraintSet.END,
                0
            )
        }
    }

    /**
     * Both top and bottom go to the parent, which centres each wrap-content card vertically.
     */
    private fun constrainVertically(constraints: ConstraintSet, id: Int)
    {
        constraints.connect(
            id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            0
        )
        constraints.connect(
            id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            0
        )
    }
}
