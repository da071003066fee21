/*
 * Operations the folder details screen asks of its presenter: paging through messages, bulk
 * actions on a selected message list, refreshing, and loading or opening items for a user.
 * BaseView ties it to FolderDetailsView.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.presentation.base.BaseView

interface FolderDetailsPresenter : BaseView<FolderDetailsView> {
    fun loadNextPage()
    fun cancelLoading()
    fun onMessagesLoaded(data: List<Message>)
    fun hasMoreMessages(): Boolean
    fun deleteMessages(selectedMessages: List<Message>)
    fun moveMessagesToFolder(folderId: String, selectedMessages: List<Message>)
    fun setMessagesUnread(selectedMessages: List<Message>, unread: Boolean)
    fun archiveMessages(selectedMessages: List<Message>)
    fun setMessagesFlagged(selectedMessages: List<Message>, flagged: Boolean)
    /**
     * cached defaults to false when the caller leaves it out.
     */
    fun refresh(refreshFolders: Boolean, cached: Boolean = false)
    fun loadFolder(folder: Folder, userId: String?, cached: Boolean)
    fun openMessage(message: Message, unread: Boolean, userId: String?)
    fun deleteMessage(message: Message, userId: String?)
}
