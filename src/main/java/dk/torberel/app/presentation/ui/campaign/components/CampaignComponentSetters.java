/*
 * Static helpers that assign injected dependencies directly to CampaignWebViewFragment fields, one
 * setter per field. Each writes the given value as is, with no null check, so the fields need at
 * least package access.
 */
package dk.torberel.app.presentation.ui.campaign.components;

import config.AppConfig;
import dk.torberel.app.domain.managers.DigstAccessTokenManager;
import dk.torberel.app.injection.WalletClient;

public final class CampaignComponentSetters {
    public static void setAppConfig(CampaignWebViewFragment target, AppConfig value) {
        target.appConfig = value;
    }

    public static void setDigstAccessTokenManager(CampaignWebViewFragment target, DigstAccessTokenManager value) {
        target.digstAccessTokenManager = value;
    }

    /**
     * Any CampaignWebViewContract implementation is accepted as the fragment's presenter.
     */
    public static void setPresenter(CampaignWebViewFragment target, CampaignWebViewContract value) {
        target.presenter = value;
    }

    public static void setWalletClient(CampaignWebViewFragment target, WalletClient value) {
        target.walletClient = value;
    }
}
