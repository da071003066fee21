/*
 * Injects a BaseActivity subclass once its context becomes available. The constructor registers a
 * listener that calls inject(), and inject() reads the generated component as a
 * PastaActivityInjector and passes this on as a PastaActivity.
 */
package dk.torberel.app.pasta.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class PastaBaseActivity extends BaseActivity {
  private boolean injected = false;

  PastaBaseActivity() {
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
    // Set before the injector runs, so any later call from the listener or a subclass returns
    // early.
    injected = true;
    final PastaActivityInjector injector = ((PastaActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent());
    injector.inject((PastaActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }
}
