/*
 * Declares every call the message presenter can make on its screen, from titles and parts to
 * viewers and sharing. An implementation may leave a call empty, as MessageActivity does for the
 * drawer and peak height calls.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.embedded

import dk.torberel.app.domain.models.message.Action
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.presentation.base.MessageView

/** The message screen as MessageEmbeddedPresenter drives it. */
interface MessageEmbeddedView : MessageView
{
    // Lets the presenter close the screen; an activity meets this with its inherited finish.
    fun finish()
    fun showPromulgation(type: PromulgationType)
    fun showMessageTitle(message: Message, shared: Boolean)
    fun showReplyButton(message: Message)
    fun hideReplyButton()
    fun showOverlayButton(message: Message)
    fun showSignButton(message: Message)
    fun showReplyStatusButton(message: Message)
    fun showActionButtons(actions: List<Action>)
    fun showAttachmentsButton()
    fun showNgdpMainActions()
    fun showMainContent()
    fun showComplete()
    fun showDrawer(showActionButtons: Boolean)
    /** Takes the height in dp. */
    fun setPeakHeight(heightDp: Int)
    // A null file name is allowed and is passed on unchanged.
    fun openPdfViewer(fileName: String?)
    fun openTextViewer()
    fun openImageViewer()
    fun openOtherViewer()
    fun sharePdfFile(fileName: String)
    fun showViewerFileName(fileName: String)
    fun showRefreshedMessage(message: Message)
}
