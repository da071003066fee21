/*
 * On creation, hands the app state's current message to the share component once, inside a
 * launched scope.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.share

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class ShareComponentPresenter(private val appState: AppStateManager) : BasePresenterImpl<ShareComponentView>()
{

    init
    {
        launchInScope {
            // A null state or missing message skips the handoff entirely.
            appState.getState()?.currentMessage?.let {msg ->
               it.setCurrentMessage(msg)
            }
        }
    }
}
