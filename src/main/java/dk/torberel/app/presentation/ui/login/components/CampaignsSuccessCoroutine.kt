/*
 * Passes the loaded campaign straight to the login view's showCampaigns.
 */
package dk.torberel.app.presentation.ui.login.components

import dk.torberel.app.domain.models.campaign.Campaign

internal fun LoginComponentView.campaignsSuccessCoroutine(campaign:Campaign) = showCampaigns(campaign)
