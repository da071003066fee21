/*
 * Static setters that assign the injected CipherHelper and Gson directly to
 * DebugBiometricLoginActivity's cryptographyManager and gson fields, so those fields must be
 * visible from this package.
 */
package dk.torberel.app.presentation.ui.login.screens.biometric;

import com.google.gson.Gson;

import dk.torberel.app.domain.managers.CipherHelper;

public final class DebugBiometricLoginInjectors {
  public static void injectCryptographyManager(DebugBiometricLoginActivity instance,
      CipherHelper cryptographyManager) {
    instance.cryptographyManager = cryptographyManager;
  }

  public static void injectGson(DebugBiometricLoginActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
