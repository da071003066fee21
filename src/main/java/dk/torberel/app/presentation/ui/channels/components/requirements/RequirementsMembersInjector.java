/*
 * Stores the given RequirementsPresenter directly into ChannelRequirementsFragment's
 * package-visible presenter field.
 */
package dk.torberel.app.presentation.ui.channels.components.requirements;

public final class RequirementsMembersInjector {
  public static void injectPresenter(ChannelRequirementsFragment instance,
      RequirementsPresenter presenter) {
    instance.presenter = presenter;
  }
}
