package dk.torberel.app.presentation.ui.channels.screens.search;

// Assigns the injected presenter to the activity.
public final class ChannelSearchFieldSetter {
  /**
   * A plain field write, so a second call replaces the presenter set earlier.
   */
  public static void setSearchComponent(ChannelSearchActivity instance,
      ChannelSearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
