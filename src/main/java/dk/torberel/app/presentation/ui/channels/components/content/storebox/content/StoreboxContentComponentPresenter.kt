/*
 * Loads the Storebox receipts through StoreboxReceiptsInteractor and passes the result or the
 * error to the attached StoreboxContentView through runWithView.
 */
package dk.torberel.app.presentation.ui.channels.components.content.storebox.content

import dk.torberel.app.domain.interactors.storebox.StoreboxReceiptsInteractor
import dk.torberel.app.domain.models.channel.storebox.StoreboxReceiptItem
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class StoreboxContentComponentPresenter(private val receiptsInteractor: StoreboxReceiptsInteractor) :
    BasePresenterImpl<StoreboxContentView>(), StoreboxContentPresenter, StoreboxReceiptsInteractor.ReceiptsCallback {

    override fun loadReceipts() {
        // Registered before every run, so the results of each load come back to onReceiptsLoaded
        // or onError on this presenter.
        receiptsInteractor.setCallback(this)
        launchInScope { receiptsInteractor.run() }
    }

    override fun onReceiptsLoaded(messages: List<StoreboxReceiptItem>) = runWithView { it.showReceipts(messages) }

    override fun onError(error: ViewError) = runWithView { it.showError(error) }
}
