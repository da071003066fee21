/*
 * Loads one receipt by id, then deletes it or moves it into a folder. The last receipt loaded is
 * kept in receipt, and deleting or moving does nothing until a load has succeeded. Each action
 * sets its interactor's callback or output and its input, then runs it inside launchInScope. A
 * load turns the view's loading state on, and both its success and its error turn it off. After a
 * delete, showFile(null) is what the view takes as the signal to leave.
 */
package dk.torberel.app.presentation.ui.channels.components.content.storebox.detail

import dk.torberel.app.domain.interactors.storebox.MoveStoreboxReceiptInteractor
import dk.torberel.app.domain.interactors.storebox.RemoveStoreboxInteractor
import dk.torberel.app.domain.interactors.storebox.StoreboxReceiptInteractor
import dk.torberel.app.domain.models.channel.storebox.StoreboxReceipt
import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.presentation.base.BasePresenterImpl

/**
 * One receipt: loaded by id, deleted, or saved as a message into a mail folder.
 */
class StoreboxDetailComponentPresenter(
    private val receiptInteractor: StoreboxReceiptInteractor,
    private val removeInteractor: RemoveStoreboxInteractor,
    private val moveInteractor: MoveStoreboxReceiptInteractor
) : BasePresenterImpl<StoreboxDetailView>(), StoreboxDetailPresenter, StoreboxReceiptInteractor.Callback {
    /**
     * Stays null until onSuccess; deleteMessage and moveToFolder return early while it is null.
     */
    private var receipt: StoreboxReceipt? = null

    override fun downloadAttachment(receiptId: String) {
        // Loading is switched on before the run, and onSuccess and onError each switch it off.
        runWithView { it.setLoading(true) }
        receiptInteractor.setCallback(this)
        receiptInteractor.setInput(StoreboxReceiptInteractor.Input(receiptId))
        launchInScope { receiptInteractor.run() }
    }

    override fun onSuccess(receipt: StoreboxReceipt) {
        this.receipt = receipt
        runWithView {
            it.setLoading(false)
            it.showMessage(receipt)
        }
    }

    override fun onError(error: ViewError) = runWithView {
        it.setLoading(false)
        it.showError(error)
    }

    override fun deleteMessage() {
        val id = receipt?.id ?: return
        // A new output is set for each delete. Its onError drops the error it is given and asks
        // the view for its generic error instead.
        removeInteractor.setOutput(object : RemoveStoreboxInteractor.RemoveStoreboxInteractorOutput {
            override fun onSuccess() = runWithView { it.showFile(null) }
            override fun onError(error: ViewError?) = runWithView { it.showError() }
        })
        removeInteractor.setInput(RemoveStoreboxInteractor.Input(id))
        launchInScope { removeInteractor.run() }
    }

    // A receipt is saved as mail through moveToFolder, into the folder the user picks.
    override fun saveDocument(asMail: Boolean) {}

    override fun moveToFolder(dstFolder: Folder) {
        val receipt = receipt ?: return
        moveInteractor.setOutput(object : MoveStoreboxReceiptInteractor.MoveStoreboxReceiptCallback {
            // The message shows the merchant, or the receipt id when the merchant is null.
            override fun onSuccess() = runWithView { it.showSavedFile(receipt.merchant ?: receipt.id) }
            override fun onError(error: ViewError) = runWithView { it.showError(error) }
        })
        moveInteractor.setInput(MoveStoreboxReceiptInteractor.Input(receipt.id, dstFolder.id))
        launchInScope { moveInteractor.run() }
    }
}
