/*
 * Downloads a receipt by the id given to setInput and reports the outcome to the Output given to
 * setCallback; execute reads both when it runs.
 */
package dk.torberel.app.domain.interactors.storebox

import delegates.PropertyDelegates
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import download.DownloadManager
import app.presentation.common.toViewError
import logging.Logger

class ShareReceiptInteractorImpl constructor(
    executor: Executor,
    private val downloadManager: DownloadManager
) : BaseInteractor(executor), ShareReceiptInteractor {

    private var input: ShareReceiptInteractor.Input? = null
    private var output: ShareReceiptInteractor.Output? by PropertyDelegates.nullableValue()

    override fun setCallback(callback: ShareReceiptInteractor.Output) {
        output = callback
    }

    override fun setInput(input: ShareReceiptInteractor.Input) {
        this.input = input
    }

    override suspend fun execute() {

        try {
            // Without an input, execute returns quietly and no callback fires.
            val input = input ?: return

            // A non-null filename goes to onDownloaded; a null result from the download manager
            // becomes onError with a default ViewError.
            downloadManager.download(input.receiptId)?.also {
                output?.onDownloaded(it)
            } ?: run {
                output?.onError(ViewError())
            }
        } catch (e: Throwable) {
            Logger.e(e)
            output?.onError(e.toViewError())
        }

    }
}
