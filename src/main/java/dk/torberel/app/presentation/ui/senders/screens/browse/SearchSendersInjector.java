package dk.torberel.app.presentation.ui.senders.screens.browse;

/**
 * Implemented by the object generatedComponent() returns; SearchSendersBase calls it once per activity.
 */
public interface SearchSendersInjector {
  void inject(SearchSendersActivity activity);
}
