/*
 * Carries out the state report that invoke sets up. execute reads the stored input, turns the skip
 * flag into a state code and sends it with the campaign id to Api.campaignInformation. It passes
 * the response's isSuccessful to output. A missing input, a null campaign id or any thrown
 * exception reports false instead.
 */
package dk.torberel.app.domain.interactors.campaign

import delegates.PropertyDelegates
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor

class CampaignStateInteractorImpl(executor: Executor, private val api: Api) : BaseInteractor(executor), CampaignStateInteractor {

    override var input: CampaignStateInteractor.Input? = null

    override var output: CampaignStateInteractor.StateCallback? by PropertyDelegates.create()

    override suspend fun execute() {
        try {
            val inp = input
            if (inp == null) {
                output?.onStateDone(false)
                return
            }

            // A null campaign id reports failure and returns before any network call is made.
            val campaignId = inp.campaignId ?: run { output?.onStateDone(false); return }

            // state code sent to the server: 101 when skipped, 102 otherwise
            val state = if (inp.skip) "101" else "102"
            val result = api.campaignInformation(campaignId, state)
            output?.onStateDone(result.isSuccessful)
        } catch (ex: Exception) {
            output?.onStateDone(false)
        }
    }
}
