/*
 * Base activity that fills its dependencies at most once, as soon as its context is available. The
 * constructor registers a context-available listener, the listener calls inject(), and inject()
 * asks this object's component to inject it as an NgdpLoginActivity.
 */
package dk.torberel.app.presentation.ui.login.screens.ngdp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dk.torberel.app.presentation.base.BaseActivity;

public abstract class NgdpLoginScreen extends BaseActivity {
  private boolean injected = false;

  NgdpLoginScreen() {
    addInjectionListener();
    }

  // Injects the activity as soon as its context becomes available.
  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so any later call from the listener or a subclass does nothing.
      injected = true;
      NgdpLoginInjector injector = ((NgdpLoginInjector) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent());
      injector.inject((NgdpLoginActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
