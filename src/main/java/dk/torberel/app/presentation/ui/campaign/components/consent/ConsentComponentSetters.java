/*
 * Static setter that stores a ConsentComponentView in a ConsentComponent's presenter field.
 */
package dk.torberel.app.presentation.ui.campaign.components.consent;

public final class ConsentComponentSetters {
    public static void setView(ConsentComponent target, ConsentComponentView value) {
        target.presenter = value;
    }
}
