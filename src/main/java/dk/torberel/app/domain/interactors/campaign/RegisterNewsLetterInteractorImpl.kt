/*
 * Registers newsletter consent through the Api and, only if that succeeds, requests the campaign's
 * information. The caller sets input, and output to receive the result, before execute runs.
 * execute then reports one boolean outcome together with the campaign id.
 */
package dk.torberel.app.domain.interactors.campaign

import dk.torberel.app.domain.models.consent.RegistrationConsent
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates
import dk.torberel.app.domain.interactors.campaign.CampaignConfirmInteractor.Input
import dk.torberel.app.domain.interactors.campaign.CampaignConfirmInteractor.Output

class RegisterNewsLetterInteractorImpl(executor: Executor, private val api: Api) : BaseInteractor(executor), CampaignConfirmInteractor {
    override fun setInput(input: Input)
    {
        this.input = input
    }

    private var input: Input? = null
    override fun setOutput(output: Output)
    {
        this.output = output
    }

    private var output: Output? = null

    override suspend fun execute()
    {
        // If input was never set or has no campaign id, execute returns without calling output, so
        // no result is reported at all.
        val cid = this.input?.campaignId
        if(input != null && cid != null)
        {
            try
            {
                val response = api.registerNewsLetter(RegistrationConsent(true))
                // The second request is made only after the consent request succeeds. An
                // unsuccessful response at either step, or an exception from either call, reports
                // false with the same campaign id.
                if(response.isSuccessful)
                {
                    // Confirm the campaign once the newsletter consent is registered
                    val checkResponse = api.campaignInformation(cid, "102")
                    if(checkResponse.isSuccessful)
                    {
                        output?.onResult(true, cid)
                    }
                    else
                    {
                        output?.onResult(false, cid)
                    }
                }
                else
                {
                    output?.onResult(false, cid)
                }
            }
            catch(e: Exception)
            {
                output?.onResult(false, cid)
            }
        }
    }
}
