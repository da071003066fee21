/*
 * Builds the overview list as Epoxy models: one row per held message plus an optional end-of-list
 * footer. setData replaces the held list and addMessages appends to it. Both request a rebuild,
 * and the rebuild reads the filter flags and listeners as they are at that moment.
 */
package dk.torberel.app.presentation.ui.mail.screens.overview

import com.airbnb.epoxy.EpoxyController
import dk.torberel.app.domain.managers.Formatter
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.folder.FolderMode
import dk.torberel.app.domain.models.message.Message
import app.ui.rows.FolderMessageRowModel
import app.ui.rows.MessageAction

class MailOverviewEpoxyController(private val torberelFormatter: Formatter) : EpoxyController()
{
    private val messages: MutableList<Message> = mutableListOf()

    var query: String? = null
    var isSharedUser: Boolean = false
    var showOnlyUnread: Boolean? = null

    var onMessageClicked: ((Message) -> Unit)? = null
    var onActionEvent: ((Message, MessageAction) -> Unit)? = null
    var onOpenFoldersEvent: (() -> Unit)? = null
    
    fun setData(messages: List<Message>)
    {
        this.messages.clear()
        this.messages.addAll(messages)
        requestModelBuild()
    }

    fun addMessages(messages: List<Message>)
    {
        this.messages.addAll(messages)
        requestModelBuild()
    }

    override fun buildModels()
    {
        // Feed
        for((index, message) in messages.withIndex()) {
            // Only the last row gets a divider: with three messages lastIndex is 2, so rows 0 and
            // 1 get false. Each row's Epoxy id is its messageId, and a null listener becomes a
            // no-op.
            FolderMessageRowModel(
                message = message,
                folderMode = FolderMode.NORMAL,
                isMultiSelectMode = false,
                divider = index == messages.lastIndex,
                torberelFormatter = torberelFormatter,
                onMessageClick = onMessageClicked ?: {},
                onMessageAction = onActionEvent ?: { _, _ -> },
            ).id(message.messageId)
                .addTo(this)
        }

        // Footer
        val footerText = when(showOnlyUnread) {
            // Only true selects the unread text; false and null both give the read text, and the
            // !! throws if the chosen translation is null.
            true -> Translation.inbox.inboxEmptyUnreadEol
            else -> Translation.inbox.inboxEmptyReadEol
        }!!

        // The footer shows only when no shared user is being viewed, there is no query, and at
        // least one message is listed. Its listener is looked up at click time, so a listener set
        // after the build still fires.
        EndOfListMessage(
            text = footerText,
            onOpenFoldersEvent = { onOpenFoldersEvent?.invoke() }
        ).id(footerText)
            .addIf(!isSharedUser && query == null && messages.isNotEmpty(), this)
    }
}

// The overview screen sets the controller's state in the setter form.
fun MailOverviewEpoxyController.setQuery(query: String?) { this.query = query }
/**
 * These setters store values without requesting a build, so their changes appear at the next
 * rebuild.
 */
fun MailOverviewEpoxyController.setSharedUser(isSharedUser: Boolean) { this.isSharedUser = isSharedUser }
fun MailOverviewEpoxyController.setShowOnlyUnread(showOnlyUnread: Boolean) { this.showOnlyUnread = showOnlyUnread }
fun MailOverviewEpoxyController.setOnMessageClicked(listener: (Message) -> Unit) { onMessageClicked = listener }
fun MailOverviewEpoxyController.setOnActionEvent(listener: (Message, MessageAction) -> Unit) { onActionEvent = listener }
fun MailOverviewEpoxyController.setOnOpenFoldersEvent(listener: () -> Unit) { onOpenFoldersEvent = listener }
