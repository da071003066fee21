package dk.torberel.app.presentation.ui.channels.screens.search;

/**
 * The base activity casts the generatedComponent() result to this type and calls inject at most once.
 */
public interface ChannelSearchInjector {
  void inject(ChannelSearchActivity activity);
}
