/*
 * Injects the activity's dependencies once it has a context. The constructor registers a listener
 * that calls inject(), so the listener is in place before any context arrives. inject() fetches
 * generatedComponent() as a PendingInjector and passes in this instance, which must be a
 * PendingActivity.
 */
package dk.torberel.app.presentation.ui.senders.screens.registrations.pending;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class PendingBase extends BaseActivity {
  private boolean injected = false;

  PendingBase() {
    _initHiltInternal();
  }

  // Injection runs as soon as the activity has a context.
  private void _initHiltInternal() {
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
      // Set before the injector call, so any later inject() call does nothing.
      injected = true;
      ((PendingInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PendingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
