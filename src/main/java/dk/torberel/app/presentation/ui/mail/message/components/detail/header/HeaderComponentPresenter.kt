/*
 * Presenter that, once its header view is created, shows the app state's current message in that
 * view.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.header

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class HeaderComponentPresenter(private val appState: AppStateManager) : BasePresenterImpl<HeaderView>(), HeaderModel
{
    override fun onViewCreated(view: HeaderView)
    {
        super.onViewCreated(view)

        runAction {
            // If the state or its current message is null, showMessage is not called and the view
            // is left as it is.
            appState.state?.currentMessage?.let { message ->
                this.showMessage(message)
            }
        }
    }
}
