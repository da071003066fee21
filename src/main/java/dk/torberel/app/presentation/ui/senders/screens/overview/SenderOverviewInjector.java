package dk.torberel.app.presentation.ui.senders.screens.overview;

/**
 * Implemented by the object generatedComponent() returns; SenderOverviewFragmentBase calls it once per fragment.
 */
public interface SenderOverviewInjector {
  void inject(SenderOverviewFragment fragment);
}
