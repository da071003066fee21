package dk.torberel.app.presentation.ui.channels.screens.overview;

// Assigns the injected presenter to the activity.
public final class ChannelOverviewFieldSetter {
  /**
   * A plain field write, so a second call replaces the presenter set earlier.
   */
  public static void setOverviewComponent(ChannelOverviewActivity instance,
      ChannelOverviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
