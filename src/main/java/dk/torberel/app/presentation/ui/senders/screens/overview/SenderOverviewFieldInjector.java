/*
 * Stores the given presenter in the fragment's presenter field, replacing any earlier value.
 */
package dk.torberel.app.presentation.ui.senders.screens.overview;

public final class SenderOverviewFieldInjector {
  public static void injectField(SenderOverviewFragment fragment, SenderOverviewPresenter presenter) {
    fragment.presenter = presenter;
  }
}
