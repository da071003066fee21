/*
 * Stores the given SenderListPresenter in SenderListFragment's presenter field.
 */
package dk.torberel.app.presentation.ui.senders.components.list;

public final class ListFragmentMembersInjector {
  public static void injectPresenter(SenderListFragment instance, SenderListPresenter presenter) {
    instance.presenter = presenter;
  }
}
