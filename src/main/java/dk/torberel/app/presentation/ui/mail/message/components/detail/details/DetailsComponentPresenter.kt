/*
 * Presenter that, when built, reads the current message from the app state and passes a call to
 * showMessage through runWithView.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.details

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class DetailsComponentPresenter(appState: AppStateManager) : BasePresenterImpl<DetailsView>(), DetailsPresenter
{
    private val appState: AppStateManager = appState

    init
    {
        // If state or currentMessage is null, no call is made.
        appState.state?.currentMessage?.let {
            runWithView { view ->
                view.showMessage(it)
            }
        }
    }
}
