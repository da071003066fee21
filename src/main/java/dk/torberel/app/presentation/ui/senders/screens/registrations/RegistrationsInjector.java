package dk.torberel.app.presentation.ui.senders.screens.registrations;

/**
 * Implemented by the object generatedComponent() returns; RegistrationsBase calls it once per activity.
 */
public interface RegistrationsInjector {
  void inject(RegistrationsActivity activity);
}
