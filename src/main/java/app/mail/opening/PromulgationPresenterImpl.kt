/*
 * Stores the proceed choice in the opening state, skipping it if the state is null. It then always
 * signals the executor with "messageOpenDone".
 */
package app.mail.opening

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class PromulgationPresenterImpl(
    private val appState: AppStateManager,
    private val executor: Executor
) : BasePresenterImpl<Any>(),
    PromulgationPresenter {

    override fun decide(proceed: Boolean) {
        appState.state?.openingState?.shouldProceedWithOpening = proceed
        executor.signal("messageOpenDone")
    }
}
