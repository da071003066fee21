/*
 * Grants or withdraws the user's address consent through the API and reports whether it worked.
 * The input chooses between the grant call and the delete call. The output receives a success flag
 * plus the requested consent, or null when no input was set.
 */
package dk.torberel.app.profile.interactors.consent

import delegates.PropertyDelegates
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class SetAddressConsentInteractorImpl(
    executor: Executor,
    private val api: Api
) : BaseInteractor(executor), SetAddressConsentInteractor
{
    @get:JvmName("getOutputValue") @set:JvmName("setOutputValue")
    private var output: SetAddressConsentInteractor.Output? by PropertyDelegates.create()
    // The JVM accessors are renamed so they do not clash with getInput and setInput.
    @get:JvmName("getInputValue") @set:JvmName("setInputValue")
    private var input: SetAddressConsentInteractor.Input? by PropertyDelegates.create()

    private fun onFailure(consent: Boolean?)
    {
        getOutput()?.onResult(false, consent)
    }

    override suspend fun execute()
    {
        val inp = getInput()
        if (inp == null) {
            onFailure(null)
            return
        }
        try {
            val response = if (inp.consent) {
                api.addressConsent()
            } else {
                api.deleteAddressConsent()
            }
            // Success follows the HTTP status. The consent reported is the requested one, not a
            // value read back from the server.
            getOutput()?.onResult(response.isSuccessful, inp.consent)
        } catch (t: Throwable) {
            onFailure(inp.consent)
        }
    }

    fun getInput(): SetAddressConsentInteractor.Input?
    {
        return input
    }

    fun getOutput(): SetAddressConsentInteractor.Output?
    {
        return output
    }

    override fun setInput(input: SetAddressConsentInteractor.Input)
    {
        this.input = input
    }

    override fun setOutput(output: SetAddressConsentInteractor.Output)
    {
        this.output = output
    }
}
