package dk.torberel.app.presentation.ui.senders.screens.detail;

/**
 * Implemented by the object h3() returns; SenderDetailBase calls it once per activity.
 */
public interface SenderDetailInjector {
  void inject(SenderDetailActivity activity);
}
