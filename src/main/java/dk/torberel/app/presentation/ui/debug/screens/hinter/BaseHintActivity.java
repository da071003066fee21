/*
 * Injects a HintActivity's members when its context becomes available. The constructor registers a
 * listener, and inject casts the activity's component to HintActivityInjector and passes it the
 * activity.
 */
package dk.torberel.app.presentation.ui.debug.screens.hinter;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class BaseHintActivity extends BaseActivity {
  private boolean injected = false;

  BaseHintActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseHintActivity.this.inject();
      }
    });
  }

  // Injects the activity's members only once.
  @Override
  protected void inject() {
    // Only the first callback gets past this check; the flag stays true for the rest of the
    // instance's life.
    if (!BaseHintActivity.this.injected) {
      BaseHintActivity.this.injected = true;
      ((HintActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((HintActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
