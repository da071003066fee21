/*
 * Stores the given presenter in the activity's presenter field, replacing any earlier value.
 */
package dk.torberel.app.presentation.ui.senders.screens.registrations.pending;

public final class PendingFieldInjector {
  public static void injectField(PendingActivity activity, PendingSendersPresenter presenter) {
    activity.presenter = presenter;
  }
}
