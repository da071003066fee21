/*
 * Fetches the user's address consent from the API and hands it to the output.
 */
package dk.torberel.app.profile.interactors.consent

import delegates.PropertyDelegates
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class GetAddressConsentInteractorImpl(
    executor: Executor,
    private val api: Api
) : BaseInteractor(executor), GetAddressConsentInteractor
{
    @get:JvmName("getOutputValue") @set:JvmName("setOutputValue")
    private var output: GetAddressConsentInteractor.Output? by PropertyDelegates.create()

    override suspend fun execute()
    {
        // Null reaches onResult when the response, its body or its consent field is absent, and
        // also when the call throws, so callers cannot tell a failure from missing data.
        try {
            val response = api.getAddressConsent()
            output?.onResult(response?.body()?.consent)
        } catch (t: Throwable) {
            output?.onResult(null)
        }
    }

    fun getOutput(): GetAddressConsentInteractor.Output?
    {
        return output
    }

    override fun setOutput(output: GetAddressConsentInteractor.Output)
    {
        this.output = output
    }
}
