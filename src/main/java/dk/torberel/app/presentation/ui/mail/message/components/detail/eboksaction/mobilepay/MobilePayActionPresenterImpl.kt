/*
 * Sends an action on the current message to GetMessageActionInteractor and passes the result back
 * to the view. It registers itself as the interactor's output when it is built. A result then
 * arrives in onActionResult, which opens the result url, or in onError, which logs the error and
 * shows it. handleAction only starts a run for TorberelMessage. Any other message type is logged
 * and ignored.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Action
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.mail.domain.interactors.message.GetMessageActionInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class MobilePayActionPresenterImpl(
    private val appState: AppStateManager,
    private val getMessageActionInteractor: GetMessageActionInteractor
) : BasePresenterImpl<MobilePayActionView>(), GetMessageActionInteractor.Output, MobilePayActionPresenter {

    init {
        // Done at construction, so an output exists before handleAction can trigger an execute.
        getMessageActionInteractor.setOutput(this)
    }

    override fun onActionResult(result: Action) {
        // A result without a url is dropped without any feedback.
        result.url ?.let { url -> runWithView { it.openUrl(url) } }
    }

    override fun onError(error: ViewError) {
        timber.log.Timber.e(error.message)
        runWithView { it.showError(error) }
    }

    override fun handleAction(action: Action) {
        // Without a current message nothing happens. Only TorberelMessage actions reach the
        // interactor.
        appState.getState()?.currentMessage?.let { message ->
            when(message){
                is Message.TorberelMessage -> {
                    // Input and execute sit in the same launched block, which pairs this message
                    // and action for that run.
                    launchInScope {
                        val input = GetMessageActionInteractor.Input(message, action)
                        getMessageActionInteractor.setInput(input)
                        getMessageActionInteractor.execute()
                    }
                }
                else -> timber.log.Timber.e("NGDP messages can't have actions!")
            }
        }
    }
}
