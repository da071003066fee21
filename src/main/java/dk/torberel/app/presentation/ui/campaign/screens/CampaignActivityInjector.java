/*
 * Contract the Hilt component implements to inject a CampaignActivity.
 */
package dk.torberel.app.presentation.ui.campaign.screens;

public interface CampaignActivityInjector {
    void inject(CampaignActivity activity);
}
