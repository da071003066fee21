/*
 * Fetches the service operation status and tells the output whether to show an issue for the
 * configured country. Each path, including a failed request, ends in a showOperationStatusIssue
 * call when an output is attached.
 */
package dk.torberel.app.keychain.interactors

import config.AppConfig
import delegates.weakRef
import dk.torberel.app.network.OperationIssuesApi
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class GetOperationStatusInteractorImpl(executor: Executor,
                                       private val operationIssuesApi: OperationIssuesApi,
                                       private val appConfig: AppConfig):
    BaseInteractor(executor),
    GetOperationStatusInteractor {

    /**
     * Held weakly, so a collected listener silently receives nothing, and every output call below
     * is null-safe.
     */
    override var output by weakRef<GetOperationStatusInteractor.Output>()

    override suspend fun execute() {
        try {
            val response = operationIssuesApi.getOperationStatus()
            val status = response.body()

            // Show operation issue if a service operation status for country is false
            if (appConfig.isDenmark()) {
                // A null body or missing flag gives false, so only an explicit false from the
                // server shows the issue.
                output?.showOperationStatusIssue(status?.statuses?.operationStatusDK == false)
            } else if (appConfig.isNorway()) {
                output?.showOperationStatusIssue(status?.statuses?.operationStatusNO == false)
            } else if (appConfig.isSweden()) {
                output?.showOperationStatusIssue(status?.statuses?.operationStatusSE == false)
            } else {
                output?.showOperationStatusIssue(false)
            }
        } catch (e: Throwable) {
            // Ignore errors
            output?.showOperationStatusIssue(false)
        }
    }
}
