/*
 * Stores the user's proceed choice in the shared opening state, then raises the "messageOpenDone"
 * signal on the executor.
 */
package dk.torberel.app.presentation.ui.mail.message.components.opening.promulgation

import promulgation.PromulgationComponentContract
import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class PromulgationComponentPresenter(private val appState: AppStateManager,
                                     private val executor: Executor
) : BasePresenterImpl<PromulgationComponentView>(), PromulgationComponentContract {

    override fun setShouldProceed(shouldProceed: Boolean)
    {
        // If state or openingState is null, nothing is stored, yet the signal below is still
        // raised.
        appState.state?.openingState?.shouldProceedWithOpening = shouldProceed;
        executor.signal("messageOpenDone")
    }
}
