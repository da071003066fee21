/*
 * Assigns the injected EnableBiometricPresenter directly to the activity's presenter field.
 */
package dk.torberel.app.presentation.ui.login.screens;

public final class EnableBiometricInjectors {
  public static void injectPresenter(EnableBiometricActivity instance,
      EnableBiometricPresenter presenter) {
    instance.presenter = presenter;
  }
}
