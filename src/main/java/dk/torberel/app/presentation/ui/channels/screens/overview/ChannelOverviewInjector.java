package dk.torberel.app.presentation.ui.channels.screens.overview;

/**
 * The base activity casts the generatedComponent() result to this type and calls inject at most once.
 */
public interface ChannelOverviewInjector {
  void inject(ChannelOverviewActivity activity);
}
