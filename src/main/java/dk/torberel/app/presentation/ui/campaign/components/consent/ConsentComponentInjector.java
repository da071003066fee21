/*
 * Contract the Hilt component implements to inject a ConsentComponent instance.
 */
package dk.torberel.app.presentation.ui.campaign.components.consent;

public interface ConsentComponentInjector {
    void inject(ConsentComponent component);
}
