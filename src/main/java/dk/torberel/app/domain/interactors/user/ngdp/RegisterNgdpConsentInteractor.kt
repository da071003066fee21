package dk.torberel.app.domain.interactors.user.ngdp

/**
 * Registers or withdraws the user's Digital Post consent: the [ConsentCampaignInteractor] that the
 * screens set up, keeping its input and listener for the run.
 */
interface RegisterNgdpConsentInteractor : ConsentCampaignInteractor
{
    data class Input(val isGivingConsent: Boolean, val campaignId: String?)

    fun interface Output
    {
        fun onConsentResult(success: Boolean, campaignId: String?, declined: Boolean)
    }

    var output: Output?
    var input: Input?

    override fun setInput(input: ConsentCampaignInteractor.ConsentInput)
    {
        this.input = Input(input.isGivingConsent, input.campaingId)
    }

    override fun setListener(listener: ConsentCampaignInteractor.ConsentResultListener)
    {
        output = Output(listener::onConsentResult)
    }
}
