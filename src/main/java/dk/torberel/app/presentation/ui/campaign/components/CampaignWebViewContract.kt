package dk.torberel.app.presentation.ui.campaign.components

import dk.torberel.app.domain.models.campaign.CampaignType
import dk.taltaren.arch.presentation.base.BaseView

/**
 * onCampaignAction takes the campaign id last, unlike onCampaignState.
 */
interface CampaignWebViewContract : BaseView<CampaignWebViewView> {
    fun onCampaignState(campaignId: String?, type: CampaignType?)
    fun onCampaignAction(type: CampaignType?, reference: String?, campaignId: String?)
    fun onTermsAccepted(campaignId: String?)
    fun onDeleteEmailsCopyRequested(campaignId: String?)

    // The screen's buttons and dialogs call the same steps under these names.
    fun onSkipClicked(campaignId: String?, type: CampaignType?) = onCampaignState(campaignId, type)
    fun onAcceptClicked(type: CampaignType?, reference: String?, campaignId: String?) = onCampaignAction(type, reference, campaignId)
    fun onDeleteMailCopiesConfirmed(campaignId: String?) = onDeleteEmailsCopyRequested(campaignId)
    fun onWarningDialogContinue(campaignId: String?) = onTermsAccepted(campaignId)
}
