/*
 * Injects an NgdpOptionsActivity's members once its context becomes available. The constructor
 * registers the listener, and inject casts the activity's component to NgdpOptionsActivityInjector
 * and passes it the activity.
 */
package dk.torberel.app.presentation.ui.debug.screens.ngdpoptions;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class BaseNgdpOptionsActivity extends BaseActivity {
  private boolean injected = false;

  BaseNgdpOptionsActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseNgdpOptionsActivity.this.inject();
      }
    });
  }

  // Injects the activity's members only once.
  @Override
  protected void inject() {
    // Guards against a second injection if the context callback fires again on this instance.
    if (!BaseNgdpOptionsActivity.this.injected) {
      BaseNgdpOptionsActivity.this.injected = true;
      ((NgdpOptionsActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((NgdpOptionsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
