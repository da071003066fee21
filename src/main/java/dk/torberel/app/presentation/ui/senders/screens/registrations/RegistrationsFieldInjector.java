/*
 * Stores the given presenter in the activity's presenter field, replacing any earlier value.
 */
package dk.torberel.app.presentation.ui.senders.screens.registrations;

public final class RegistrationsFieldInjector {
  public static void injectField(RegistrationsActivity activity, RegistrationsPresenter presenter) {
    activity.presenter = presenter;
  }
}
