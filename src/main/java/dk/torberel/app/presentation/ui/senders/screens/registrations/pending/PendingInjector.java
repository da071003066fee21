package dk.torberel.app.presentation.ui.senders.screens.registrations.pending;

/**
 * Implemented by the object generatedComponent() returns; PendingBase calls it once per activity.
 */
public interface PendingInjector {
  void inject(PendingActivity activity);
}
