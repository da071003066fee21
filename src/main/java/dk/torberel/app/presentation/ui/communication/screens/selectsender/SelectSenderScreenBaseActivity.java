/*
 * Defers injection of SelectSenderActivity until its context exists. The constructor's listener
 * calls inject(), which routes the activity through SelectSenderScreenInjector.
 */
package dk.torberel.app.presentation.ui.communication.screens.selectsender;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class SelectSenderScreenBaseActivity extends BaseActivity {
  private boolean injected35 = false;

  /**
   * Package-private, so only classes in this package can subclass it.
   */
  SelectSenderScreenBaseActivity() {
    registerContextListener();
  }

  // Injects the activity as soon as its context becomes available.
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
    // Guarded by injected35, which is set first: any second call is a no-op, even after a throwing
    // first attempt.
    if (!injected35) {
      injected35 = true;
      ((SelectSenderScreenInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((SelectSenderActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
