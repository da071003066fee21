/*
 * Declares how to fetch one campaign. Callers give it an Input and an Output before running the
 * interactor, and it reports the result through that Output.
 */
package dk.torberel.app.keychain.interactors.campaign

import dk.torberel.app.domain.models.campaign.Campaign
import dk.taltaren.arch.domain.interactor.Interactor

interface GetCampaignsInteractor : Interactor {

    fun setInput(input: Input)
    fun setOutput(output: Output)

    data class Input(val version: String, val androidVersion: String, val deviceModel: String, val hasWidget: Boolean?, val hasWallet: Boolean?)

    interface Output {
        fun onSuccess(data: Campaign?)
        fun onError()
    }
}
