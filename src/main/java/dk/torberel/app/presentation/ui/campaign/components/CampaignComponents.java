/*
 * Empty final class with no members; it declares only a type name.
 */
package dk.torberel.app.presentation.ui.campaign.components;

public final class CampaignComponents {
}
