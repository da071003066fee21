/*
 * Presenter contract for the mail overview screen, whose default methods are aliases that funnel
 * into a smaller set of abstract calls. Opening folders, moving a selection and requestMoveFolder
 * all end in startSelectFolderSelect. Filters pass through selectTab to onTabSelected, and marking
 * passes through markSelected to setMessagesUnread.
 */
package dk.torberel.app.presentation.ui.mail.screens.overview

import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.presentation.base.BaseView

interface MailOverviewContract: BaseView<MailOverviewView> {
    fun openFolders() = startSelectFolderSelect()
    fun selectTab(tabType: String) = onTabSelected(tabType)
    fun search(searchText: String?) = setSearchQuery(searchText)
    /**
     * refresh has no alias target, so each implementation supplies it.
     */
    fun refresh()

    /**
     * Move and mark take the selection as an argument.
     */
    fun moveSelected(selectedMessages: List<Message>) = startSelectFolderSelect()
    fun markSelected(selectedMessages: List<Message>, unread: Boolean) = setMessagesUnread(selectedMessages, unread)

    // What MailOverviewPresenter2 implements.
    fun onTabSelected(tabType: String)
    fun setMessagesUnread(selectedMessages: List<Message>, unread: Boolean)
    fun setSearchQuery(data: String?)
    fun deleteMessages(selectedMessages: List<Message>)
    fun onViewInitialized()
    fun reloadMessages()
    fun startSelectFolderSelect()
    fun onHiddenChanged(hidden: Boolean)
    fun loadNextPage()

    // The overview screen's names for the calls above.
    fun start() = reloadMessages()
    fun loadMessages() = reloadMessages()
    fun setFilter(tabType: String) = selectTab(tabType)
    fun markRead(selectedMessages: List<Message>, unread: Boolean) = markSelected(selectedMessages, unread)
    fun requestMoveFolder() = startSelectFolderSelect()
    fun onOptionsMenuCreated() = onViewInitialized()
    fun onViewHiddenChanged(hidden: Boolean) = onHiddenChanged(hidden)
}
