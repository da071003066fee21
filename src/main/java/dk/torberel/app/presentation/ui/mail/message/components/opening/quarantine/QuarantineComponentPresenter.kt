/*
 * Passes the quarantine step's proceed decision to the shared opening state and raises
 * "messageOpenDone" on the executor, in that order.
 */
package dk.torberel.app.presentation.ui.mail.message.components.opening.quarantine

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class QuarantineComponentPresenter(private val appState: AppStateManager, private val executor: Executor) : BasePresenterImpl<QuarantineComponentView>(), QuarantineComponentContract
{

    override fun setShouldProceed(shouldProceed: Boolean)
    {
        // A missing state or openingState makes this write a no-op.
        appState.state?.openingState?.shouldProceedWithOpening = shouldProceed
        executor.signal("messageOpenDone")
    }
}
