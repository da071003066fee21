/*
 * DebugBiometricLoginActivityBase.inject calls this to fill the activity's injected fields.
 */
package dk.torberel.app.presentation.ui.login.screens.biometric;

public interface DebugBiometricLoginComponent {
  void injectDebugBiometricLogin(DebugBiometricLoginActivity activity);
}
