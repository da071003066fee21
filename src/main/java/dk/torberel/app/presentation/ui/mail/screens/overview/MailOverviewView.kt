/*
 * View contract for the mail overview screen, in three groups: base display calls, the screen's
 * own names, and default forwarding methods. Each forwarding method calls exactly one member of
 * the first two groups, or showError. Implementations therefore supply the abstract members and
 * inherit the forwarders.
 */
package dk.torberel.app.presentation.ui.mail.screens.overview

import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.presentation.base.MessageView

interface MailOverviewView : MessageView {
    fun showUserName(userName: String, isShared: Boolean)
    fun showVerified(verified: Boolean)
    fun setSearchVisible(show: Boolean)
    fun setFoldersVisible(show: Boolean)
    fun showSharedUser(userId: String)
    fun setLoading(showLoading: Boolean)
    fun showMessages(messages: List<Message>, showOnlyUnread: Boolean, fromSearch: Boolean)
    fun showPromulgationType(type: PromulgationType)

    // The overview screen's names.
    fun setUserHeader(userName: String, isShared: Boolean)
    fun setVerified(verified: Boolean)
    fun openFolderForUser(userId: String?)
    fun showPromulgation(type: PromulgationType)
    fun setRefreshing(refreshing: Boolean)
    fun setNewMailVisible(visible: Boolean)

    // What MailOverviewPresenter2 calls.
    fun setListLoading(show: Boolean) = setLoading(show)
    /**
     * A null user name is shown as an empty string.
     */
    fun displayUserName(userName: String?, isShared: Boolean) = showUserName(userName.orEmpty(), isShared)
    fun setTwoWayVisible(show: Boolean) = setNewMailVisible(show)
    fun setProgressVisible(visible: Boolean) = setRefreshing(visible)
    /**
     * showError comes from MessageView, not from this interface.
     */
    fun displayError(error: ViewError) = showError(error)
    fun displayMessages(messages: List<Message>, showOnlyUnread: Boolean, fromSearch: Boolean) = showMessages(messages, showOnlyUnread, fromSearch)
    fun setUserVerified(verified: Boolean) = showVerified(verified)
    fun displaySelectFolder(userId: String?) = openFolderForUser(userId)
    fun displayPromulgation(type: PromulgationType) = showPromulgationType(type)
}
