/*
 * Stores the given presenter in the activity's presenter field, replacing any earlier value.
 */
package dk.torberel.app.presentation.ui.senders.screens.list;

public final class SenderAllListFieldInjector {
  public static void injectField(SenderAllListActivity activity, SenderAllListPresenter presenter) {
    activity.presenter = presenter;
  }
}
