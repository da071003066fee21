/*
 * Stores the proceed decision and the receipt choice in the shared opening state, asks the view
 * through runAction to enable proceeding, then raises "messageOpenDone" on the executor.
 */
package dk.torberel.app.presentation.ui.mail.message.components.opening.receipt

import dk.torberel.app.domain.managers.AppStateManager
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class OpeningReceiptComponentPresenter(private val appState: AppStateManager,
                                     private val executor: Executor
) : BasePresenterImpl<OpeningReceiptComponentView>(), OpeningReceiptComponentContract
{

    override fun setShouldProceedAndSendReceipt(shouldProceed: Boolean, sendReceipt: Boolean)
    {
        // The let block writes both fields together, or neither of them when state or openingState
        // is null.
        appState.state?.openingState?.let {
            it.shouldProceedWithOpening = shouldProceed;
            it.sendReceipt = sendReceipt;
        }
        runAction {
            it.setProceedEnabled(true)
        }
        executor.signal("messageOpenDone")
    }
}
