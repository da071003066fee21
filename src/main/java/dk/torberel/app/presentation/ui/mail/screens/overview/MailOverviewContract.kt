package dk.torberel.app.presentation.ui.mail.screens.overview

import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.presentation.base.BaseView

/**
 * Actions the mail overview screen sends to its presenter.
 */
interface MailOverviewContract: BaseView<MailOverviewView> {
    fun openSearch()
    fun openFolders()
    /**
     * Callers may omit hidden; it defaults to false.
     */
    fun closeSearch(hidden: Boolean = false)
    fun selectTab(tabType: String)
    fun search(searchText: String)
    fun refresh()

    /**
     * Move and mark take the selection as an argument; delete and archive take none.
     */
    fun moveSelected(selectedMessages: List<Message>)
    fun markSelected(selectedMessages: List<Message>, unread: Boolean)
    fun deleteSelected()
    fun archiveSelected()
}
