/*
 * Injects a BaseActivity subclass once its context first becomes available. Each constructor
 * registers the listener, and inject() reads the generated component as an
 * ActivityLogScreenInjector and passes this on as an NgdpActivityLogActivity.
 */
package dk.torberel.app.presentation.ui.activitylog.screens;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class ActivityLogScreenBaseActivity extends BaseActivity {
  private boolean injected = false;

  ActivityLogScreenBaseActivity() {
    registerContextListener();
  }

  /**
   * Both constructors register the listener, so injection happens whichever one a subclass calls.
   */
  ActivityLogScreenBaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(final Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (injected) {
      return;
    }
    // Set before injecting, so repeated calls return at once.
    injected = true;
    final ActivityLogScreenInjector injector = ((ActivityLogScreenInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent());
    injector.inject((NgdpActivityLogActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }
}
