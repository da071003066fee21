/*
 * Turns the folder, NGDP tree and message list held in its fields into Epoxy row models each time
 * buildModels runs. New data arrives through setData, setTreeData, setSearchText or the
 * ngdpIsDisabled setter, each of which asks Epoxy for a rebuild. Selection lives in
 * selectedMessages: row checkbox callbacks change that list, report the change through
 * FolderCallback and request another rebuild, so rows redraw with their new checked state. A null
 * message list is drawn as placeholder rows, and the trailing spacer asks the ScrollListener for
 * the next page.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import app.di.ResColor
import com.airbnb.epoxy.EpoxyController
import app.presentation.common.TreeNode
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.FolderMode
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.message.Message
import dk.taltaren.nstack.kotlin.util.extensions.dp
import app.epoxy.BackgroundColorModel
import app.ui.rows.FolderRowModel
import app.ui.rows.MessageAction
import app.ui.rows.MessageEmptyState
import app.ui.rows.MessageRowModel
import app.ui.rows.SpacerRowModel
import app.ui.rows.addNgdpNode
import paging.ScrollListener

/**
 * Builds one list in a fixed order: subfolders (TorberelFolder) or the NGDP tree, then messages, then
 * an endless-scroll spacer.
 */
class FolderDetailsEpoxyController(
        private val torberelFormatter: Formatter,
        folderCallbacks: FolderCallback,
        private val scrollListener: ScrollListener
) : EpoxyController() {
    private val callback = folderCallbacks

    /**
     * Assigning these fields directly does not rebuild the list; setData and setTreeData store the
     * value and then request a build.
     */
    var folder: Folder? = null // Folder to display messages for
    var messages: List<Message>? = null // Messages to display
    var ngdpFolderTree: TreeNode<NgdpFolder>? = null

    /**
     * Rebuilds only when the value really changes: false to true rebuilds, true to true does not.
     * The empty-message row reads this flag.
     */
    var ngdpIsDisabled: Boolean = false
        set(value) {
            val shouldBuild = field != value
            field = value
            if (shouldBuild) {
                requestModelBuild()
            }
        }

    private var searchQuery: String? = null

    /**
     * Any mode other than NORMAL puts message rows into edit mode; changing it does not rebuild by
     * itself.
     */
    var folderMode: FolderMode = FolderMode.NORMAL
    /**
     * Renames the JVM getter so it does not clash with getSelectedMessages below, which would
     * otherwise have the same JVM signature.
     */
    @get:JvmName("selectedMessageList")
    var selectedMessages: MutableList<Message> = mutableListOf()

    /**
     * Returns the same list instance as a read-only type, so later selection changes show through
     * it.
     */
    fun getSelectedMessages(): List<Message> = selectedMessages

    /**
     * A TorberelFolder adds its subfolder rows here, while an NgdpFolder adds nothing in
     * buildFolders and relies on ngdpFolderTree for its rows.
     */
    override fun buildModels() {
        folder?.let {
            buildFolders(it)
        }
        ngdpFolderTree?.let {
            buildNgdpFolders(it)
        }
        buildMessages(messages)
        buildEndlessScroll()
    }

    /**
     * addIf keeps the spacer only while the listener reports more messages, so the end of the list
     * stops asking for pages.
     */
    private fun buildEndlessScroll() {
        val infinite = scrollListener.hasMoreMessages()
        SpacerRowModel().apply {
            endlessScrollHandler {
                scrollListener.loadMore()
            }
        }.id("MessageLoadingInfinite").addIf(infinite, this)
    }

    private fun buildFolders(folder: Folder?) {
        when (folder) {
            is TorberelFolder -> {
                addFolders(folder.folders)
            }
            is NgdpFolder -> {
                // Ngdp folders are built from ngdpFolderTree
            }
            null -> {
                showFolderLoading(2)
            }
        }
    }

    /**
     * The first row gets a full-length top divider and the last a full-length bottom divider; a
     * single folder gets both. Open, select and edit all go to onFolderClick.
     */
    private fun addFolders(data: List<Folder>) {
        for ((index, folder) in data.withIndex()) {
            FolderRowModel(
                    folder = folder,
                    folderMode = folderMode,
                    highlight = searchQuery,
                    onOpenFolder = callback::onFolderClick,
                    onSelectFolder = callback::onFolderClick,
                    onEditFolder = callback::onFolderClick,
                    fullLengthTopDivider = index == 0,
                    fullLengthBottomDivider = index == data.lastIndex
            ).id(folder.id).addTo(this)
        }
        // The thick divider between folders and messages is added only when at least one folder
        // row exists.
        if (data.isNotEmpty()) {
            BackgroundColorModel(ResColor.DIVIDER, 16.dp).id("Folder/Message divider").addTo(this)
        }
    }

    /**
     * Uses the same folderMode, search highlight and onFolderClick as the flat folder rows.
     */
    private fun buildNgdpFolders(ngdpFolderTree: TreeNode<NgdpFolder>) {
        addNgdpNode(ngdpFolderTree, folderMode, null, searchQuery, listOf(), callback::onFolderClick, null, null)
    }

    /**
     * null means not yet loaded and shows 5 placeholder rows; size 0 shows the empty state; a list
     * of 3 shows 3 message rows.
     */
    private fun buildMessages(messages: List<Message>?) {
        when (messages?.size) {
            null -> {
                showMessageLoading(5)
            }
            0 -> {
                showEmptyMessageView()
            }
            else -> {
                addMessages(messages)
            }
        }
    }

    private fun showMessageLoading(amountOfLoadingCells: Int) {
        for (i in 0 until amountOfLoadingCells) {
            SpacerRowModel().id("MessageLoading$i").addTo(this)
        }
    }

    private fun showFolderLoading(amountOfLoadingCells: Int) {
        for (i in 0 until amountOfLoadingCells) {
            SpacerRowModel().id("MessageLoading$i").addTo(this)
        }
        BackgroundColorModel(ResColor.DIVIDER, 16.dp).id("Folder/Message divider").addTo(this)
    }

    /**
     * Selection is checked with contains, so it depends on Message equality. Each row is keyed by
     * messageId.
     */
    private fun addMessages(messages: List<Message>) {
        messages.forEachIndexed { idx, message ->
            val isSelected = selectedMessages.contains(message)
            MessageRowModel(
                    message = message,
                    editMode = folderMode != FolderMode.NORMAL,
                    isSelected = isSelected,
                    isLast = idx == messages.lastIndex,
                    isFirst = idx == 0,
                    highlight = searchQuery,
                    formatter = torberelFormatter,
                    onActionEvent = callback::onActionEvent,
                    onMessageCheckedChanged = { selected: Boolean, m: Message ->
                        if (!selected) {
                            selectedMessages.remove(m)
                        } else {
                            selectedMessages.add(m)
                        }
                        callback.onActionEvent(m, MessageAction.MSG_SELECTED)
                        requestModelBuild()
                    }
            ).id(message.messageId).addTo(this)
        }
    }

    private fun showEmptyMessageView() {
        MessageEmptyState(
                Translation.mail.noMessagesToDisplay,
                Translation.home.messagesEmptyMessage,
                false,
                ngdpIsDisabled = ngdpIsDisabled
        ).id("emptyMessageView").addTo(this)
    }

    /**
     * Null arguments keep the current values, so this call cannot reset folder or messages to
     * null; it always requests a rebuild.
     */
    fun setData(folder: Folder? = null, messages: List<Message>? = null) {
        synchronized(this) {
            folder?.let {
                this.folder = it
            }
            messages?.let {
                this.messages = it
            }
            requestModelBuild()
        }
    }

    /**
     * Same rules as setData, but it stores the NGDP tree instead of the folder.
     */
    fun setTreeData(folder: TreeNode<NgdpFolder>? = null, messages: List<Message>? = null) {
        synchronized(this) {
            folder?.let {
                this.ngdpFolderTree = it
            }
            messages?.let {
                this.messages = it
            }
            requestModelBuild()
        }
    }

    /**
     * Does not rebuild, so rows keep their checked look until the next build.
     */
    fun clearSelectedMessages() {
        selectedMessages.clear()
    }

    /**
     * Rebuilds so folder and message rows highlight the new query.
     */
    fun setSearchText(query: String) {
        searchQuery = query
        requestModelBuild()
    }

    /**
     * Implemented by the host screen; it receives folder clicks and message actions, including
     * MSG_SELECTED on every checkbox change.
     */
    interface FolderCallback {
        fun onFolderClick(folder: Folder)

        fun onActionEvent(message: Message, mailMessageEvent: MessageAction)
    }
}
