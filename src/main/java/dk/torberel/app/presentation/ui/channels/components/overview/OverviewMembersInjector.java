/*
 * Stores the given presenter directly into ChannelOverviewFragment's package-visible presenter
 * field.
 */
package dk.torberel.app.presentation.ui.channels.components.overview;

public final class OverviewMembersInjector {
  public static void injectPresenter(ChannelOverviewFragment instance,
      ChannelOverviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
