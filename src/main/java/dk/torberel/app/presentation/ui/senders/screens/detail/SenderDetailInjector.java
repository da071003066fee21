package dk.torberel.app.presentation.ui.senders.screens.detail;

/**
 * Implemented by the object generatedComponent() returns; SenderDetailBase calls it once per activity.
 */
public interface SenderDetailInjector {
  void inject(SenderDetailActivity activity);
}
