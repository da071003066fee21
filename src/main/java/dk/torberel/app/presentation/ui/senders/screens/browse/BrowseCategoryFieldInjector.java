/*
 * Stores the given presenter in the activity's presenter field, replacing any earlier value.
 */
package dk.torberel.app.presentation.ui.senders.screens.browse;

public final class BrowseCategoryFieldInjector {
  public static void injectField(BrowseCategoryActivity activity, SearchSendersPresenter presenter) {
    activity.presenter = presenter;
  }
}
