/*
 * Injects a BaseActivity subclass once its context first becomes available. The constructor
 * registers the listener, and inject() reads the generated component as a SheetActivityInjector
 * and passes this on as a SheetComponentActivity.
 */
package dk.torberel.app.presentation.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class SheetActivity extends BaseActivity {
  private boolean injected = false;

  SheetActivity() {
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
    final SheetActivityInjector injector = ((SheetActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent());
    injector.inject((SheetComponentActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }
}
