/*
 * Calls the Api with the stored Input and hands the first campaign that has a type, or null, to
 * the stored Output. setInput and setOutput must run before execute. A missing Input ends in
 * onError without a request.
 */
package dk.torberel.app.keychain.interactors.campaign

import delegates.PropertyDelegates
import dk.torberel.app.domain.models.campaign.Campaign
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class GetCampaignsInteractorImpl(executor: Executor, private val api: Api) : BaseInteractor(executor), GetCampaignsInteractor {

    private var input: GetCampaignsInteractor.Input? = null
    private var output: GetCampaignsInteractor.Output? = null

    override fun setInput(input: GetCampaignsInteractor.Input) {
        this.input = input
    }

    override fun setOutput(output: GetCampaignsInteractor.Output) {
        this.output = output
    }

    override suspend fun execute() {
        // The local copy lets the compiler smart-cast the mutable property to non-null.
        val input = input
        if (input == null) {
            output?.onError()
            return
        }

        try {
            // The platform is always sent as "android", and the nullable flags are passed on as
            // they are.
            val response = api.getCampaigns(input.version, "android", input.androidVersion, input.deviceModel, input.hasWidget, input.hasWallet)
            var campaign: Campaign? = null
            try {
                // first campaign that has a type; no match or a bad body gives null
                campaign = response.body()?.first {
                    it.type != null
                }
            } catch(ignored: Exception) { }

            output?.onSuccess(campaign)
        } catch (e: Throwable) {
            // Any request failure ends in onError instead of propagating to the executor.
            output?.onError()
        }
    }
}
