/*
 * Adds folder rows to an Epoxy controller and highlights search text in a TextView. addFolderTree
 * walks a nested folder list depth first. It adds each folder's row before recursing into its
 * subfolders one level deeper, so rows come out in tree order, indented by level.
 * addNgdpFolderTree first turns a flat folder list into a tree with buildTree, and addNgdpNode
 * then walks that tree the same way, taking each row's level from the node's depth. Every row
 * sends open, edit and select to the same onClick callback.
 */
package app.ui.rows

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.di.ResColor
import app.epoxy.addToCollector
import app.presentation.common.TreeNode
import app.presentation.common.buildTree
import app.presentation.common.depthOf
import com.airbnb.epoxy.EpoxyController
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderMode
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.message.ngdp.NgdpFolderType

fun EpoxyController.addFolderTree(
    folders: List<TorberelFolder>,
    user: User? = null,
    level: Int,
    parentFolder: TorberelFolder? = null,
    highlight: String? = null,
    onClick: (Folder) -> (Unit),
    folderMode: FolderMode,
    selectedFolders: List<String> = emptyList()
) {
    // Each folder's parentFolder field is overwritten here: it is set to parentFolder in nested
    // calls and cleared to null at the top level. fullLengthTopDivider is true only for index 0 of
    // a call with no parent, which is the very first row, since recursive calls always pass a
    // parent.
    folders.forEachIndexed { index, folder ->
        // The model id combines user, folder id and nesting level
        addToCollector(
            id = "UserFolder${user?.id}${folder.id}${level * 17}",
            model = FolderRowModel(
                folder = folder.also { parentFolder?.let { parent -> it.parentFolder = parent } ?: run { folder.parentFolder = null } },
                folderMode = folderMode,
                isSelected = selectedFolders.contains(folder.id),
                onOpenFolder = onClick,
                onEditFolder = onClick,
                onSelectFolder = onClick,
                currentUser = user,
                level = level,
                highlight = highlight,
                fullLengthTopDivider = index == 0 && parentFolder == null
            )
        )

        // Add subfolders if there are any
        if (folder.folders.isNotEmpty()) {
            // Recursion passes this folder as the parent and level + 1. For example, a top-level
            // folder at level 0 with two children yields three rows, at levels 0, 1 and 1.
            addFolderTree(
                folders = folder.folders,
                user = user,
                level = level + 1,
                parentFolder = folder,
                onClick = onClick,
                folderMode = folderMode,
                selectedFolders = selectedFolders,
                highlight = highlight
            )
        }
    }
}

fun EpoxyController.addNgdpFolderTree(
    folders: List<NgdpFolder>,
    user: User? = null,
    highlight: String? = null,
    onClick: (Folder) -> (Unit),
    folderMode: FolderMode,
    selectedFolders: List<String>,
    disabledFolderId: String?
) {
    // An empty list adds no rows and never reaches buildTree.
    if(folders.isEmpty()) return
    // The predicate marks folders whose folderType is ROOT. The walk starts with disableFolder
    // null, so only disabledFolderId can disable the first node.
    addNgdpNode(buildTree(folders) { f -> f.folderType == NgdpFolderType.ROOT }, folderMode, user, highlight, selectedFolders, onClick, disabledFolderId, null)
}

/**
 * Unlike addFolderTree, the row id here is the folder id alone, so two nodes with the same folder
 * id would share one model id.
 */
fun EpoxyController.addNgdpNode(
    rootNode: TreeNode<NgdpFolder>,
    folderMode: FolderMode,
    user: User?,
    highlight: String?,
    selectedFolders: List<String>,
    onClick: (Folder) -> (Unit),
    disabledFolderId: String?,
    disableFolder: Boolean?
) {
    val depth = depthOf(rootNode)
    // A node is disabled if it is the named folder or if its parent was disabled. For example,
    // naming folder B disables B and every descendant of B, while B's siblings stay enabled.
    val folderIsDisabled = disabledFolderId == rootNode.value.id || disableFolder == true



    // Add folder to the list if it is not the root
    if(depth > 0) {
        addToCollector(
            id = rootNode.value.id,
            model = FolderRowModel(
                folder = rootNode.value,
                level = depth - 1, // Root has depth 1 - and folders should start at 0
                currentUser = user,
                highlight = highlight,
                folderMode = folderMode,
                isSelected = selectedFolders.contains(rootNode.value.id),
                onOpenFolder = onClick,
                onEditFolder = onClick,
                onSelectFolder = onClick,
                folderIsDisabled = folderIsDisabled
            )
        )
    }

    // Add the rest of the nodes if they are not empty
    rootNode.children.takeIf { it.isNotEmpty() }?.forEach { child ->
        addNgdpNode(
            rootNode = child,
            folderMode = folderMode,
            user = user,
            highlight = highlight,
            selectedFolders = selectedFolders,
            onClick = onClick,
            disabledFolderId = disabledFolderId,
            disableFolder = folderIsDisabled
        )
    }
}

/**
 * Only the first match is highlighted, found without regard to case. Null, empty or blank
 * highlight text leaves the view unchanged, and so does finding no match.
 */
fun TextView.highlightText(highlightText: String?, highlightColor: Int? = null) {
    if (!highlightText.isNullOrBlank()) {
        val spannableString = SpannableString(text)
        val startTagLength : Int
        // A result of -1 means no match and returns before any span is set. For example, text
        // "Inbox" with highlight "BOX" gives start 2 and a span from 2 to 5.
        spannableString.indexOf(highlightText,0,true).also {
            startTagLength = it
            if(it == -1) return
        }

        // With EXCLUSIVE_EXCLUSIVE, text typed at either edge of the match stays outside the span.
        // When no color is passed, the color falls back to the HIGHLIGHT_BACKGROUND resource.
        spannableString.setSpan(
            BackgroundColorSpan(highlightColor ?: ContextCompat.getColor(context, ResColor.HIGHLIGHT_BACKGROUND)),
            startTagLength,
            startTagLength + highlightText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = spannableString
    }
}
