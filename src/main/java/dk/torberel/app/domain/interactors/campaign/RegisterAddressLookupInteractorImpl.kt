/*
 * Carries out a campaign decision. With register set, it posts an address consent and, if that
 * succeeds, updates the campaign state with skip false. Otherwise it updates the state with skip
 * true. With no input, execute returns without a callback. Results go to onRegisterResult as
 * success, campaign id and the register flag, and failed consent responses and exceptions are
 * reported as false.
 */
package dk.torberel.app.domain.interactors.campaign

import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates

class RegisterAddressLookupInteractorImpl(
    executor: Executor,
    private val api: Api,
    private val campaignStateInteractor: CampaignStateInteractor
) : BaseInteractor(executor), RegisterCampaignInteractor {

    private var input: RegisterCampaignInteractor.RegisterInput? = null
    private var output: RegisterCampaignInteractor.RegisterCallback? = null

    override fun setInput(input: RegisterCampaignInteractor.RegisterInput) {
        this.input = input
    }

    override fun setCallback(callback: RegisterCampaignInteractor.RegisterCallback) {
        output = callback
    }

    override suspend fun execute() {
        val value = input ?: return
        try {
            if (value.register) {
                registerAddressConsent(value.campaingId)
            } else {
                registerCampaignSeen(value.campaingId, true)
            }
        } catch (_: Exception) {
            reportResult(value.campaingId, value.register)
        }
    }

    /**
     * A failed consent stops here, so the state update runs only after the consent succeeds.
     */
    private suspend fun registerAddressConsent(campaignId: String?) {
        val response = api.addressConsent()
        if (!response.isSuccessful) {
            reportResult(campaignId, true)
            return
        }
        registerCampaignSeen(campaignId, false)
    }

    private suspend fun registerCampaignSeen(campaignId: String?, skip: Boolean) {
        // the state interactor reports a failed update through its output, which invoke returns as a failed Result
        val state = campaignStateInteractor(campaignId, skip)
        // The third argument is !skip, which equals the input's register flag on both paths:
        // register true passes skip false and reports true.
        output?.onRegisterResult(state.isSuccess, campaignId, !skip)
    }

    private fun reportResult(campaignId: String?, register: Boolean) {
        output?.onRegisterResult(false, campaignId, register)
    }
}
