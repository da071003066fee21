/*
 * Injects a DebugDnssecTesterActivity's members once a context is available. The package-private
 * constructor registers the listener, so subclasses must live in this package; inject then casts
 * the activity's component to DnssecTesterActivityInjector and hands it the activity.
 */
package dk.torberel.app.presentation.ui.debug.screens.dnssec;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class BaseDebugDnssecTesterActivity extends BaseActivity {
  private boolean injected = false;

  BaseDebugDnssecTesterActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseDebugDnssecTesterActivity.this.inject();
      }
    });
  }

  // Injects the activity's members only once.
  @Override
  protected void inject() {
    // The checked casts below throw ClassCastException unless this is a DebugDnssecTesterActivity
    // whose component implements DnssecTesterActivityInjector.
    if (!BaseDebugDnssecTesterActivity.this.injected) {
      BaseDebugDnssecTesterActivity.this.injected = true;
      ((DnssecTesterActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((DebugDnssecTesterActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
