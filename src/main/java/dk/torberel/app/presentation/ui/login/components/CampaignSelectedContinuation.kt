/*
 * Shows the chosen campaign on the view by delegating to showCampaign.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.campaign.Campaign

fun LoginComponentView.campaignSelected(campaign: Campaign) {
    showCampaign(campaign)
}
