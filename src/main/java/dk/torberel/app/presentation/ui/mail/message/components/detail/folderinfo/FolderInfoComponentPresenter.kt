/*
 * Finds the folder name for the message held in app state and pushes it to the view. The work
 * starts in the constructor. A Torberel message uses folder names already in memory, while an NGDP
 * message fetches its folder by id in a coroutine. Results reach the view through runAction or
 * runWithView.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo

import dk.torberel.app.domain.interactors.InteractorResult
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.mail.domain.interactors.folder.ngdp.GetNgdpFoldersByIdInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class FolderInfoComponentPresenter(private val getNgdpFoldersByIdInteractor: GetNgdpFoldersByIdInteractor,
                                   private val appState: AppStateManager) : BasePresenterImpl<FolderInfoView>(), FolderInfoPresenter
{
    init
    {
        // With no state or no current message, nothing is loaded and the view is never called.
        appState.state?.currentMessage?.let {
            when (it)
            {
                is Message.TorberelMessage -> initTorberelMsg(it)
                is Message.NgdpMessage -> initNgdpMsg(it)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    private fun initTorberelMsg(message: Message.TorberelMessage)
    {
        // If neither the message's folder nor the current folder has a name, setFolderName is
        // never called.
        runAction {
            // Fall back to the current folder when the message has no folder name
            message.folder?.name?.let { name ->
                it.setFolderName(name)
            } ?: appState.state?.currentFolder?.name?.let { name ->
                it.setFolderName(name)
            }
        }
    }

    private fun initNgdpMsg(message: Message.NgdpMessage)
    {
        val folderId = message.folderId
        launchInScope {
            // A successful result whose folder has a null name sets nothing, while an error clears
            // the label with an empty string.
            when (val result = getNgdpFoldersByIdInteractor(true, folderId))
            {
                is InteractorResult.Success ->
                {
                    runWithView { view ->
                        result.value.value.name?.let {
                            view.setFolderName(it)
                        }
                    }
                }
                is InteractorResult.Error ->
                {
                    runWithView {
                        it.setFolderName("")
                    }
                }
            }
        }

    }
}
