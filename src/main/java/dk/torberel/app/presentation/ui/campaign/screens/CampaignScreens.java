/*
 * Empty final class with no members; it declares only a type name.
 */
package dk.torberel.app.presentation.ui.campaign.screens;

public final class CampaignScreens {
}
