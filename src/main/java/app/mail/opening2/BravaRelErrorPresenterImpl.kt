/*
 * Stores the user's opening decision in shared app state and then signals the executor that
 * message opening is done.
 */
package app.mail.opening2

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class BravaRelErrorPresenterImpl constructor(private val appState: AppStateManager,
                                                private val executor: Executor): BasePresenterImpl<Any>(), BravaRelErrorPresenter{

    override fun proceedWithOpening(proceed: Boolean) {
        // If state or openingState is null the flag is skipped, but the signal is still sent.
        appState.state?.openingState?.shouldProceedWithOpening = proceed
        executor.signal("messageOpenDone")
    }
}
