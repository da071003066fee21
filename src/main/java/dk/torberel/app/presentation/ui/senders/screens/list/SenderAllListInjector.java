package dk.torberel.app.presentation.ui.senders.screens.list;

/**
 * Implemented by the object generatedComponent() returns; SenderAllListBase calls it once per activity.
 */
public interface SenderAllListInjector {
  void inject(SenderAllListActivity activity);
}
