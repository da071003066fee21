/*
 * Declares a consent campaign interactor that takes the user's consent choice and a campaign id.
 * It reports success, the campaign id and a skip flag to a listener.
 */
package dk.torberel.app.domain.interactors.user.ngdp

import dk.taltaren.arch.domain.interactor.Interactor

interface ConsentCampaignInteractor : Interactor {
    fun setInput(input: ConsentInput)
    fun setListener(listener: ConsentResultListener)

    data class ConsentInput(
        val isGivingConsent: Boolean,
        val campaingId: String?
    )

    interface ConsentResultListener {
        fun onConsentResult(
            success: Boolean,
            campaingId: String?,
            skip: Boolean
        )
    }
}
