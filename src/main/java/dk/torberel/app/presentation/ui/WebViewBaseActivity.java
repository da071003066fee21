/*
 * Injects a BaseActivity subclass once its context first becomes available. The constructor
 * registers the listener, and inject() reads the generated component as a WebViewActivityInjector
 * and passes this on as a WebViewActivity.
 */
package dk.torberel.app.presentation.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class WebViewBaseActivity extends BaseActivity {
  private boolean injected = false;

  WebViewBaseActivity() {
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
    final WebViewActivityInjector injector = ((WebViewActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent());
    injector.inject((WebViewActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }
}
