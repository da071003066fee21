/*
 * Posts terms and optional address consents for a campaign, then records the outcome as a state
 * code through the API. The output gets the success of that final state request. It gets false
 * when the input is missing, the terms consent fails or a call throws.
 */
package dk.torberel.app.domain.interactors.campaign

import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates

class RegisterCprAddressInteractorImpl(
    executor: Executor,
    private val api: Api
) : BaseInteractor(executor), RegisterCprAddressInteractor {

    private var input: RegisterCprAddressInteractor.Input? = null
    private var output: RegisterCprAddressInteractor.Output? = null

    override fun setInput(input: RegisterCprAddressInteractor.Input) {
        this.input = input
    }

    override fun setOutput(output: RegisterCprAddressInteractor.Output) {
        this.output = output
    }

    override suspend fun execute() {
        val value = input
        if (value == null) {
            reportFailure()
            return
        }
        // Terms consent first, then the optional address consent; the outcome is sent as a campaign state
        try {
            // Without terms consent the address flag is ignored and no consent call is made.
            if (value.registerCpr) {
                val cprResponse = api.termsConsent()
                if (!cprResponse.isSuccessful) {
                    reportFailure()
                    return
                }
                if (value.registerAddress) {
                    val addressResponse = api.addressConsent()
                    // A failed address consent is not reported as a failure; it falls back to
                    // state 102, the same as not requesting it, and the state request decides the
                    // result.
                    if (addressResponse.isSuccessful) {
                        setCampaignState(value.campaingId, "103")
                    } else {
                        setCampaignState(value.campaingId, "102")
                    }
                } else {
                    setCampaignState(value.campaingId, "102")
                }
            } else {
                setCampaignState(value.campaingId, "101")
            }
        } catch (_: Exception) {
            reportFailure()
        }
    }

    private suspend fun setCampaignState(campaignId: String, state: String) {
        // Only this request's success is reported; consents already posted stay as they are.
        val stateResponse = api.campaignInformation(campaignId, state)
        output?.onResult(stateResponse.isSuccessful)
    }

    private fun reportFailure() {
        output?.onResult(false)
    }
}
