/*
 * Takes an action chosen in the view, finds the current message in the app state and runs the
 * interactor with both. Results come back through the Output callbacks and go to the view, either
 * as a URL to open or as an error to show. Only Torberel messages reach the interactor; any other
 * message kind is logged and dropped.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open

import timber.log.Timber
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Action
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.mail.domain.interactors.message.GetMessageActionInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class MessageActionOpenComponentPresenter(
        private val appState: AppStateManager,
        private val getMessageActionInteractor: GetMessageActionInteractor
) : BasePresenterImpl<MessageActionOpenView>(),
        GetMessageActionInteractor.Output, MessageActionOpenPresenter
{
    init
    {
        // Registering here routes interactor results to onActionResult and onError.
        getMessageActionInteractor.setOutput(this)
    }

    override fun onActionResult(result: Action)
    {
        // A result without a url does nothing, and the view is not told.
        result.url?.let {
            runWithView { v -> v.openUrl(it) }
        }
    }

    override fun onError(error: ViewError)
    {
        Timber.e(error.message)
        runWithView { v -> v.showError(error) }
    }

    override fun handleAction(action: Action)
    {
        // With no state or no current message the action is ignored without any log or error.
        appState.state?.let { state ->
            state.currentMessage?.let { message ->
                if (message is Message.TorberelMessage) {
                    launchInScope {
                        // The input must be set before run() so the run uses this message and
                        // action.
                        getMessageActionInteractor.setInput(GetMessageActionInteractor.Input(message, action))
                        getMessageActionInteractor.run()
                    }
                } else {
                    Timber.e("NGDP messages can't have actions!")
                }
            }
        }
    }
}
