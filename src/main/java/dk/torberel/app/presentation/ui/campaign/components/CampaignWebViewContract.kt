package dk.torberel.app.presentation.ui.campaign.components

import dk.torberel.app.domain.models.campaign.CampaignType
import dk.taltaren.arch.presentation.base.BaseView

/**
 * openCampaignWithReference takes the campaign id last, unlike openCampaign.
 */
interface CampaignWebViewContract : BaseView<CampaignView> {
    fun openCampaign(campaignId: String, type: CampaignType)
    fun openCampaignWithReference(type: CampaignType, reference: String, campaignId: String)
    fun loadCampaign(campaignId: String)
    fun markCampaignRead(campaignId: String)
}
