/*
 * Contract for a suspend call that takes a campaign id and a skip flag and returns a Result.
 */
package dk.torberel.app.domain.interactors.campaign

interface DeleteEmailsCampaignInteractor {
    suspend operator fun invoke(campaignId: String?, skip: Boolean): Result<Unit>
}
