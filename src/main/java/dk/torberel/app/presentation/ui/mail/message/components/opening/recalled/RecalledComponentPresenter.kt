/*
 * Stores the recalled step's proceed decision in the opening state of AppStateManager, then raises
 * "messageOpenDone" on the executor.
 */
package dk.torberel.app.presentation.ui.mail.message.components.opening.recalled

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class RecalledComponentPresenter(private val appState: AppStateManager, private val executor: Executor) : BasePresenterImpl<RecalledComponentView>(), RecalledComponentContract
{

    override fun setShouldProceed(shouldProceed: Boolean)
    {
        // Either value is written; only a null state or openingState skips it.
        appState.state?.openingState?.shouldProceedWithOpening = shouldProceed
        executor.signal("messageOpenDone")
    }
}
