/*
 * When skip is false, deletes the e-mail copies through the API first. It then reports the
 * campaign state through CampaignStateInteractor with the same arguments. runCatching turns any
 * thrown exception into a failed Result, so a failed delete stops before the state report.
 */
package dk.torberel.app.domain.interactors.campaign

import dk.torberel.app.network.Api

class DeleteEmailsCampaignInteractorImpl(
    private val api: Api,
    private val campaignStateInteractor: CampaignStateInteractor
) : DeleteEmailsCampaignInteractor {
    override suspend operator fun invoke(campaignId: String?, skip: Boolean): Result<Unit> {
        return runCatching {
            if (!skip) {
                // delete e-mail copies
                val result = api.deleteEmailCopies()
                if (!result.isSuccessful) throw Exception("Failed to delete copies")
            }

            // notify campaign
            val stateOp = campaignStateInteractor.invoke(campaignId, skip)

            // Rethrows the state failure so that runCatching returns it as this call's failure.
            if (stateOp.isFailure) throw stateOp.exceptionOrNull() ?: Exception()
        }
    }
}
