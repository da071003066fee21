/*
 * Injects a DebugFutureTestActivity's members when its context becomes available, which happens
 * during onCreate, so subclass code sees injected fields after that. The constructor only
 * registers the listener; inject does the work once, through the FutureTestActivityInjector the
 * component implements.
 */
package dk.torberel.app.presentation.ui.debug.screens.future;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class BaseDebugFutureTestActivity extends BaseActivity {
  private boolean injected = false;

  BaseDebugFutureTestActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseDebugFutureTestActivity.this.inject();
      }
    });
  }

  // Injects the activity's members only once.
  @Override
  protected void inject() {
    if (!BaseDebugFutureTestActivity.this.injected) {
      // Marked before injecting, so later context callbacks on this instance skip the call.
      BaseDebugFutureTestActivity.this.injected = true;
      ((FutureTestActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((DebugFutureTestActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
