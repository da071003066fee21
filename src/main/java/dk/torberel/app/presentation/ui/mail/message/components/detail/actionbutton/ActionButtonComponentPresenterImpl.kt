/*
 * Looks up the current message in app state and, once the view is created, passes its main
 * artifact's actions to the view.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.message.Message
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class ActionButtonComponentPresenterImpl(private val appState: AppStateManager) : BasePresenterImpl<ActionButtonComponentView>(), ActionButtonComponentPresenter {

    override fun onViewCreated(view: ActionButtonComponentView) {
        super.onViewCreated(view)
        updateActionButtons()
    }

    fun updateActionButtons() {
        // A missing state, or a message that isn't Message.NgdpMessage, becomes null. When actions
        // is null the view is not called, and existing rows stay as they are.
        val msg = appState.state?.currentMessage as? Message.NgdpMessage
        val artifact = msg?.ngdpMainArtifact

        runWithView {
            artifact?.actions?.let { showActionButtons(it) }
        }
    }
}
