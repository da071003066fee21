/*
 * Stores the proceed choice on the app's opening state, then signals "messageOpenDone" on the
 * executor.
 */
package app.bravarel

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class BravaRelErrorPresenterImpl(private val appState: AppStateManager, private val executor: Executor) :
    BasePresenterImpl<Any>(), BravaRelErrorPresenter {
    override fun setShouldProceed(proceed: Boolean) {
        // If `state` or `openingState` is null, the assignment is skipped, but the signal below is
        // still sent.
        appState.state?.openingState?.shouldProceedWithOpening = proceed
        executor.signal("messageOpenDone")
    }
}
