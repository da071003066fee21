/*
 * EnableBiometricActivityBase.inject calls this to fill the activity's injected fields.
 */
package dk.torberel.app.presentation.ui.login.screens;

public interface EnableBiometricComponent {
  void injectEnableBiometric(EnableBiometricActivity activity);
}
