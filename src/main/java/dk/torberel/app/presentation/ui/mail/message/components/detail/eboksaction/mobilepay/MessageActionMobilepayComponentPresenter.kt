/*
 * Turns an action on the current Torberel message into a payment URL for the view. handleAction
 * hands the message and action to the interactor, and its answer comes back through the listener
 * callbacks. Those callbacks forward either a URL or an error to the view via runAction.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Action
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.mail.domain.interactors.message.GetMessageActionInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import timber.log.Timber

class MessageActionMobilepayComponentPresenter(private val appState: AppStateManager,private val getMessageActionInteractor: GetMessageActionInteractor) : BasePresenterImpl<MessageActionMobilepayView>(), GetMessageActionInteractor.Listener, MessageActionMobilepayComponent {

    init {
        // Registered once at construction, so both callbacks below receive every result this
        // interactor reports.
        this.getMessageActionInteractor.addListener(this)
    }


    override fun onGetAction(result: Action) {
        // An action without a URL is dropped silently, and the view gets neither a URL nor an
        // error.
        result.url?.let { url ->
            runAction { showPaymentUrl(url) }
        }
    }

    override fun onGetActionError(error: ViewError) {
        Timber.e(error.message)
        runAction { showError(error) }
    }

    override fun handleAction(action: Action) {
        // Does nothing without a current message. Only TorberelMessage can run actions; others are
        // just logged.
        appState.state?.currentMessage?.let {
            if (it is Message.TorberelMessage) {
                launchInScope {
                    // Params must be set before execute runs.
                    getMessageActionInteractor.setParams(GetMessageActionInteractor.Params(it, action))
                    getMessageActionInteractor.execute()
                }
            } else {
                Timber.e("NGDP messages can't have actions!")
            }
        }
    }
}
