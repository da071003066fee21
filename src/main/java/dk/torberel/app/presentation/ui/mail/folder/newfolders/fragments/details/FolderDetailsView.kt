/*
 * Contract for the folder details screen. The abstract members draw loading state, messages,
 * folders, the NGDP tree, dialogs and folder names. The default members adapt the calls the
 * presenter makes onto those members or onto actions it inherits from MessageView, so an
 * implementer only has to provide the abstract ones.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details

import app.presentation.common.TreeNode
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.folder.NgdpFolder
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.presentation.base.MessageView
import app.presentation.common.toViewError
import dk.torberel.app.domain.models.folder.TorberelFolder
import dk.torberel.app.domain.models.local.ViewError

interface FolderDetailsView : MessageView {
    fun setLoading(show: Boolean)
    fun showMessages(messages: List<Message>)
    fun showFolder(folder: Folder)
    fun setNgdpDisabled(ngdpDisabled: Boolean)
    fun showNgdpTree(node: TreeNode<NgdpFolder>)
    fun showUserOverrideDialog(overrideUser: Boolean)
    fun showPromulgationType(type: PromulgationType)
    fun showFolderNames(data: List<String?>)

    // The calls FolderDetailsPresenter2 makes, on the members above
    fun setRefreshing(refreshing: Boolean) = setLoading(refreshing)
    /**
     * Loading a folder and re-checking a TorberelFolder both redraw it through showFolder.
     */
    fun onFolderLoaded(folder: Folder) = showFolder(folder)
    fun checkFolderDirty(folder: TorberelFolder) = showFolder(folder)
    /**
     * Turns loading off before the messages are drawn.
     */
    fun onMessagesLoaded(messages: List<Message>) { setLoading(false); showMessages(messages) }
    /**
     * Passes the inverted flag, so show true becomes false for the action.
     */
    fun showFolderController(show: Boolean) = setupFolderControllerAction(!show)
    /**
     * Move, delete and update progress all go to the same message-action update.
     */
    fun showMoveProgress() = updateMessageAction()
    fun showDeleteProgress() = updateMessageAction()
    fun showUpdateMessageProgress() = updateMessageAction()
    fun showUpdateMessageSuccess() = updateMessageSuccessAction()
    /**
     * Success only clears the loading indicator.
     */
    fun showDeleteMessagesSuccess() = setLoading(false)
    /**
     * The throwable is converted with toViewError before it is shown.
     */
    fun showDeleteMessagesError(error: Throwable, count: Int) = showErrorAction(error.toViewError())
    fun showMoveMessagesError(error: Throwable, count: Int) = showErrorAction(error.toViewError())
    fun showPromulgationError(error: ViewError) = setPromulgatedErrorAction(error)
    /**
     * Hands the presenter on together with the promulgation type.
     */
    fun showPromulgationDialog(type: PromulgationType, presenter: FolderDetailsPresenter) = updatePromulgationErrorAction(type, presenter)
    fun onMessagesPromulgated(success: Boolean, data: List<String>?) = setPromulgatedInteractorAction(success, data)
}
