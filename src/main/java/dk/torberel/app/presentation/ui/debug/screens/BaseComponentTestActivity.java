/*
 * Injects a ComponentTestActivity's members as soon as its context becomes available. The
 * constructor registers a listener that calls inject, and inject casts the activity's component to
 * ComponentTestActivityInjector and passes it the activity.
 */
package dk.torberel.app.presentation.ui.debug.screens;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class BaseComponentTestActivity extends BaseActivity {
  private boolean injected = false;

  BaseComponentTestActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseComponentTestActivity.this.inject();
      }
    });
  }

  // Injects the activity's members only once.
  @Override
  protected void inject() {
    if (!BaseComponentTestActivity.this.injected) {
      // The flag is set before the injector call, so a repeated callback never injects twice, even
      // if this one threw.
      BaseComponentTestActivity.this.injected = true;
      ((ComponentTestActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ComponentTestActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
