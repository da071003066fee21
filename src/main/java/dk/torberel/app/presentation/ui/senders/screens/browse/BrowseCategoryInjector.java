package dk.torberel.app.presentation.ui.senders.screens.browse;

/**
 * Implemented by the object generatedComponent() returns; BrowseCategoryBase calls it once per activity.
 */
public interface BrowseCategoryInjector {
  void inject(BrowseCategoryActivity activity);
}
