/*
 * Either records terms-of-use consent through the Api or skips it, then updates the campaign state
 * before reporting one result to output. execute branches on input.register. When registering, it
 * calls termsConsent first and records the campaign as seen only if that succeeds; otherwise it
 * records the campaign straight away. Input must be set before execute, or nothing happens.
 */
package dk.torberel.app.domain.interactors.campaign

import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates

class RegisterTermsOfUseInteractorImpl(executor: Executor, private val api: Api, private val campaignStateInteractor: CampaignStateInteractor): BaseInteractor(executor), RegisterTermsOfUseInteractor
{
    override fun setOutput(output: RegisterTermsOfUseInteractor.Output)
    {
        this.output = output
    }

    private var output: RegisterTermsOfUseInteractor.Output? = null

    override fun setInput(input: RegisterTermsOfUseInteractor.Input)
    {
        this.input = input
    }

    private var input: RegisterTermsOfUseInteractor.Input? = null

    private suspend fun registerAddressConsent(id: String?)
    {
        val response = api.termsConsent()
        if(response.isSuccessful)
        {
            registerCampaignSeen(id, skip = false)
        }
        else
        {
            notifyFailure(id, register = true)
        }
    }

    private suspend fun registerCampaignSeen(id: String?, skip: Boolean)
    {
        // The campaign state is recorded before output is notified. A failed update (the state
        // interactor reports it through its output, returned here as a failed Result) is reported.
        val state = campaignStateInteractor(id, skip)

        // The third argument is the inverse of skip: true after a successful consent registration,
        // false when registration was not requested.
        output?.onResult(state.isSuccess, id, !skip)
    }

    private fun notifyFailure(id: String?, register: Boolean)
    {
        // Inverting register sets the third argument on failure: a failed consent request
        // (register true) sends false, and a failure while skipping sends true.
        output?.onResult(false, id, !register)
    }

    override suspend fun execute()
    {
        // The property is copied to a local so the mutable property can be smart-cast after the
        // null check.
        val input = this.input
        if(input != null)
        {
            try
            {
                if(input.register)
                {
                    registerAddressConsent(input.campaingId)
                }
                else
                {
                    registerCampaignSeen(input.campaingId, skip = true)
                }
            }
            catch(e: Exception)
            {
                // Exceptions from the consent call or the state update end up here and are
                // reported as failure using the input's own register flag.
                notifyFailure(input.campaingId, register = input.register)
            }
        }
    }
}
