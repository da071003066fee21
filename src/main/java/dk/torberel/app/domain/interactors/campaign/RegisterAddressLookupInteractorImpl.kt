package dk.torberel.app.domain.interactors.campaign

import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates

class RegisterAddressLookupInteractorImpl(
    executor: Executor,
    private val api: Api,
    private val campaignStateInteractor: CampaignStateInteractor
) : BaseInteractor(executor), RegisterAddressLookupInteractor {

    private var input: RegisterAddressLookupInteractor.RegisterInput? = null
    private var output: RegisterAddressLookupInteractor.Output? by PropertyDelegates.create()

    override fun setInput(input: RegisterAddressLookupInteractor.RegisterInput) {
        this.input = input
    }

    override fun setCallback(callback: RegisterAddressLookupInteractor.Output) {
        output = callback
    }

    override suspend fun execute() {
        val value = input ?: return
        try {
            if (value.register) {
                registerAddressConsent(value.campaignId)
            } else {
                registerCampaignSeen(value.campaignId, true)
            }
        } catch (_: Exception) {
            reportResult(value.campaignId, value.register)
        }
    }

    private suspend fun registerAddressConsent(campaignId: String) {
        val response = api.addressConsent()
        if (!response.isSuccessful) {
            reportResult(campaignId, true)
            return
        }
        registerCampaignSeen(campaignId, false)
    }

    private suspend fun registerCampaignSeen(campaignId: String, skip: Boolean) {
        campaignStateInteractor.setInput(CampaignStateInteractor.Input(campaignId, skip))
        campaignStateInteractor.run()
        output?.onResult3(true, campaignId, !skip)
    }

    private fun reportResult(campaignId: String, register: Boolean) {
        output?.onResult3(false, campaignId, register)
    }
}
