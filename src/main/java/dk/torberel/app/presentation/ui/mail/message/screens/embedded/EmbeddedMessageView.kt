/*
 * Declares what a screen showing one embedded message must offer: progress, empty and error
 * states, the parts of the message header, action and more menus, a delete dialog, and opening,
 * saving and sharing files.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.embedded

import dk.torberel.app.domain.models.message.Action
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.presentation.base.MessageView

interface EmbeddedMessageView : MessageView {
    fun showProgress()
    fun hideProgress()
    fun showMessageDetails(message: Message)
    fun showEmptyState()
    fun showError()
    /**
     * A single boolean both shows and hides the action button, unlike the paired show and hide
     * methods around it.
     */
    fun setActionButtonVisible(showActionButton: Boolean)
    fun showActions(actions: List<Action>)
    fun showDeleteDialog()
    fun dismissDialog()
    fun showMoreMenu()
    fun hideMoreMenu()
    fun showSender(message: Message)
    fun showPromulgation(type: PromulgationType)
    fun showMessageTitle(message: Message)
    fun showMessageDate(message: Message)
    fun setHeaderHeight(heightDp: Int)
    fun showMessageHeader(message: Message)
    fun showTitle(name: String)
    fun openFile(filepath: String)
    fun shareMessage(message: Message, shared: Boolean)
    fun saveFile(fileName: String)
    /**
     * Takes no argument, so it acts on whatever attachments the view currently shows.
     */
    fun clearAttachments()
}
