/*
 * Display commands a campaign screen exposes: campaign or details by id, error, consent visibility
 * and loading state.
 */
package dk.torberel.app.presentation.ui.campaign.components

import dk.torberel.app.presentation.base.MessageView

interface CampaignView : MessageView {

    fun showCampaignError()
    fun showCampaign(campaignId: String)
    fun showCampaignDetails(campaignId: String)
    fun showConsentFragment()
    fun setConsentVisible(visible: Boolean)
    fun showLoading()
    fun hideLoading()
}
