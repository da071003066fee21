/*
 * Stores the given SenderGroupsPresenter in the fragment's presenter field.
 */
package dk.torberel.app.presentation.ui.senders.components;

public final class SenderGroupsComponentFragmentMembersInjector {
  public static void injectPresenter(SenderGroupsComponentFragment instance,
      SenderGroupsPresenter presenter) {
    instance.presenter = presenter;
  }
}
