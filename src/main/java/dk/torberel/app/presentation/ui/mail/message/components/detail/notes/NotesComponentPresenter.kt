/*
 * Saves a note on the message held in app state and asks its view to show that note, a
 * promulgation dialog or an error. The message is read once, at construction. Edits go to the
 * patch interactor, whose results come back here because the presenter registers itself as the
 * interactor's output.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.notes

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.message.MessagePatch
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.torberel.app.mail.domain.interactors.messageoperations.PatchMessagesInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class NotesComponentPresenter(appState: AppStateManager, private val updateMessageInteractor: PatchMessagesInteractor) : BasePresenterImpl<NotesComponentView>(), NotesPresenter,
    PatchMessagesInteractor.Output
{
    // Null when app state has no current message, in which case setup and saveNote do nothing.
    var currentMessage: Message? = appState.state?.currentMessage
        private set

    init {
        updateMessageInteractor.setOutput(this)
    }

    override fun showPromulgation(promulgationType: PromulgationType) {
        runWithView {
            showPromulgation(promulgationType)
        }
    }

    override fun saveNote(note: String) {
        currentMessage?.let { message ->
            launchInScope {
                // Input must be set before execute. The patch covers this one message and carries
                // only the note.
                updateMessageInteractor.setInput(PatchMessagesInteractor.Input(arrayListOf(message), MessagePatch(note = note)))
                updateMessageInteractor.execute()
            }
        }
    }

    override fun setup() {
        runAction {
            currentMessage?.let {
                showNote(it)
            }
        }
    }

    override fun showError(error: ViewError) {
        runWithView {
            showError(error)
        }
    }

    override fun onUpdateMessageSuccess() {
    }
}
