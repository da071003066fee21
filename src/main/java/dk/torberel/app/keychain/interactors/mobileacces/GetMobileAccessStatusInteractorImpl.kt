/*
 * Fetches the mobile access status from the Api and reports it to the registered Output, turning a
 * failed response or a thrown exception into onError.
 */
package dk.torberel.app.keychain.interactors.mobileacces

import delegates.PropertyDelegates
import dk.torberel.app.keychain.interactors.mobileacces.GetMobileAccessStatusInteractor.Output
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import app.presentation.common.toViewError

class GetMobileAccessStatusInteractorImpl(executor: Executor, private val api: Api) : BaseInteractor(executor), GetMobileAccessStatusInteractor {
    /**
     * Renames the JVM setter so it doesn't clash with the interface's setOutput method, which has
     * the same JVM signature.
     */
    @set:JvmName("setOutputValue")
    private var output: Output? by PropertyDelegates.create()

    override fun setOutput(output: Output) {
        this.output = output
    }

    override suspend fun execute() {
        try {
            val response = api.getMobileAccess()
            val body = response.body()
            // A successful response with no body still counts as an error.
            if (response.isSuccessful && body != null) {
                output?.onMobileAccessLoaded(body)
            } else {
                output?.onError(ViewError())
            }
        } catch (e: Exception) {
            output?.onError(e.toViewError())
        }
    }
}
