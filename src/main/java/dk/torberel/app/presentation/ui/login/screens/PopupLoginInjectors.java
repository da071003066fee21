/*
 * Writes the injected PopupLoginPresenter straight into PopupLoginActivity's presenter field.
 */
package dk.torberel.app.presentation.ui.login.screens;

public final class PopupLoginInjectors {
  public static void injectPresenter(PopupLoginActivity instance,
      PopupLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
