package dk.torberel.app.domain.interactors.user.ngdp

import dk.taltaren.arch.domain.interactor.Interactor

interface ConsentCampaignInteractor : Interactor {
    fun setInput(input: Input)
    fun setListener(listener: ConsentResultListener)

    /**
     * campaingId may be null here but is non-null in ConsentResultListener.
     */
    data class Input(
        val isGivingConsent: Boolean,
        val campaingId: String?
    )

    interface ConsentResultListener {
        fun onConsentResult(
            success: Boolean,
            campaingId: String,
            skip: Boolean
        )
    }
}
