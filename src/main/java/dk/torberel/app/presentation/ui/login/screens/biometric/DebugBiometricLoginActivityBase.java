/*
 * Injects DebugBiometricLoginActivity once its context is available. Both constructors register
 * the same listener, whose callback calls inject; one of them also passes a content layout id to
 * BaseActivity. inject casts this, gets DebugBiometricLoginComponent from generatedComponent() and
 * injects a single time.
 */
package dk.torberel.app.presentation.ui.login.screens.biometric;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class DebugBiometricLoginActivityBase extends BaseActivity {
  private boolean injected = false;

  DebugBiometricLoginActivityBase() {
    registerContextListener();
  }

  /**
   * Passes the layout id through to BaseActivity and still registers the injection listener, so
   * both construction paths inject.
   */
  DebugBiometricLoginActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  // Injects once a context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set first, so extra context callbacks do nothing.
      injected = true;
      ((DebugBiometricLoginComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDebugBiometricLogin((DebugBiometricLoginActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
