/*
 * Contract for an interactor that takes a nullable campaign id and reports a success flag with a
 * non-null campaign id.
 */
package dk.torberel.app.domain.interactors.campaign

import dk.taltaren.arch.domain.interactor.Interactor

interface CampaignConfirmInteractor : Interactor {

    data class Input(
        val campaignId: String?
    )

    interface Output {
        fun onResult(success: Boolean, campaignId: String)
    }

    fun setInput(input: Input)

    fun setOutput(output: Output)
}
