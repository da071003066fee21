/*
 * Stores the given RegisterPresenter in SenderRegisterFragment's presenter field.
 */
package dk.torberel.app.presentation.ui.senders.components.register;

public final class RegisterFragmentMembersInjector {
  public static void injectPresenter(SenderRegisterFragment instance, RegisterPresenter presenter) {
    instance.presenter = presenter;
  }
}
