/*
 * Contract the Hilt component implements to inject a CampaignWebViewFragment.
 */
package dk.torberel.app.presentation.ui.campaign.components;

public interface CampaignComponentInjector {
    void inject(CampaignWebViewFragment fragment);
}
