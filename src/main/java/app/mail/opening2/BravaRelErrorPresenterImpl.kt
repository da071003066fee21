package app.mail.opening2

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.domain.executor.Executor as a_2
import dk.taltaren.arch.presentation.base.BasePresenterImpl as b_2

class BravaRelErrorPresenterImpl constructor(private val appState: AppStateManager,
                                                private val executor: a_2): b_2<Any>(), BravaRelErrorPresenter{

    /**
     * With no state or opening state the flag is skipped, but the executor call still runs.
     */
    override fun proceedWithOpening(proceed: Boolean) {
        appState.state?.openingState?.shouldProceedWithOpening = proceed
        executor.signal("messageOpenDone")
    }
}
