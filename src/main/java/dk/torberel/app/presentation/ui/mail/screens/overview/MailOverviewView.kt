package dk.torberel.app.presentation.ui.mail.screens.overview

import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.presentation.base.MessageView

/**
 * Screen updates the overview presenter can push.
 */
interface MailOverviewView : MessageView {
    fun showUserName(userName: String, isShared: Boolean)
    fun showVerified(verified: Boolean)
    fun setSearchVisible(show: Boolean)
    fun setFoldersVisible(show: Boolean)
    fun showSharedUser(userId: String)
    fun setLoading(showLoading: Boolean)
    /**
     * Both flags travel with the list so the view can tell filtered and search results apart.
     */
    fun showMessages(messages: List<Message>, showOnlyUnread: Boolean, fromSearch: Boolean)
    fun showPromulgationType(type: PromulgationType)
}
