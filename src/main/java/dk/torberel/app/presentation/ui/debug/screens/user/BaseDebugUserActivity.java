/*
 * Injects a DebugUserActivity's members when the activity's context becomes available. The
 * listener registered in the constructor calls inject, which casts the component to
 * DebugUserActivityInjector and passes it the activity.
 */
package dk.torberel.app.presentation.ui.debug.screens.user;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class BaseDebugUserActivity extends BaseActivity {
  private boolean injected = false;

  BaseDebugUserActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseDebugUserActivity.this.inject();
      }
    });
  }

  // Injects the activity's members only once.
  @Override
  protected void inject() {
    // The first call flips the flag and injects; every later call on this instance returns without
    // doing anything.
    if (!BaseDebugUserActivity.this.injected) {
      BaseDebugUserActivity.this.injected = true;
      ((DebugUserActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((DebugUserActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
