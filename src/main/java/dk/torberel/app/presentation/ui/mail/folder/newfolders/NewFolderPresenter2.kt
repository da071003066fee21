/*
 * Presenter for a popup that moves selected messages into a chosen folder. setMessagesToMove
 * stores the messages, and loadFolders then starts the move through the interactor, which reports
 * back through onSuccess or onError. On success it refreshes the folders and closes the view. On
 * error it shows either a promulgation prompt or an error the user can retry.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.getPromulgationType
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.login.SealedSharedUser
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor
import dk.torberel.app.mail.domain.interactors.messageoperations.MoveMessagesInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import errors.ErrorClassifier
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.presentation.common.toViewErrorFromCause

class NewFolderPresenter2 constructor(private val moveMessagesInteractor: MoveMessagesInteractor, private val getFoldersInteractor: GetFoldersInteractor, private val stateManager: AppStateManager) : BasePresenterImpl<NewFolderUiView>(), NewFolderPresenter, MoveMessagesInteractor.MoveMessagesOutput
{
    private var messages: List<Message>? = null

    init
    {
        // Registering as output here means every later execute reports its result to this
        // presenter's onSuccess or onError.
        moveMessagesInteractor.setOutput(this)
    }

    // Moves the messages to the given folder, or only closes the view when all of them are already there
    private fun moveMessages(folderId: String, userId: String?)
    {
        val msgs = messages ?: emptyList()
        // Messages already in the target folder are skipped. For example, if three are selected
        // and one is already there, only two are sent to the interactor.
        val toRemove = msgs.filter { it.folderId != folderId }
        if (toRemove.isEmpty())
        {
            runWithView {
                // Just dismiss the popup cos we dont need to move anything
                it.navigateBack()
            }
        } else
        {
            moveMessagesInteractor.setInput(MoveMessagesInteractor.MoveMessagesInput(folderId, toRemove, userId))
            launchInScope {
                moveMessagesInteractor.execute()
            }
        }
    }

    //region MoveMessagesInteractor.MoveMessagesOutput
    override fun onSuccess()
    {
        launchInScope {
            // Passing false to the folder fetch refreshes the folder list after the move.
            val foldersObservable = getFoldersInteractor(false)
            launch {
                // collect() without a body only drains the flow, so the fetch runs but its values
                // are ignored here.
                foldersObservable.collect()
            }

        }
        // Dismiss the popup
        runWithView {
            it.navigateBack()
        }
    }

    override fun onError(error: Throwable, count: Int)
    {
        runWithView {
            if (ErrorClassifier.isPromulgationError(error))
            {
                // count > 1 picks the plural form of the prompt when several messages failed.
                val promulgationType = stateManager.state?.getPromulgationType(count > 1)
                if (promulgationType != null)
                {
                    it.showPromulgation(promulgationType)
                }

            } else
            {
                // The cause-derived error gets a retry option.
                it.showError(error.toViewErrorFromCause().copy(showTryAgain = true))
            }
        }
    }
    //endregion

    //region NewFolderPresenter
    override fun selectSharedUser(sharedUser: SealedSharedUser?)
    {
        // flip the user!
        stateManager.state?.impersoniateUser = sharedUser
    }

    override fun setMessagesToMove(messages: List<Message>)
    {
        if (messages.isNotEmpty())
        {
            this.messages = messages
        } else
        {
            // An empty selection falls back to the message currently open in the app state, or to
            // nothing.
            this.messages = stateManager.state?.currentMessage?.let {
                listOf(it)
            } ?: emptyList()
        }
    }

    override fun loadFolders(folders: List<Folder>, userId: String?)
    {
        if (messages.isNullOrEmpty().not())
        {
            // Only the first folder's id is used as the destination.
            moveMessages(folders.first().id, userId)
        }
    }
    //endregion
}
