/*
 * Injects a BaseActivity subclass once its context first becomes available. The constructor
 * registers the listener, and inject() reads the generated component as an
 * InjectableActivityInjector and passes this on as a BottomSheetActivity.
 */
package dk.torberel.app.presentation.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class InjectableActivity extends BaseActivity {
  private boolean injected = false;

  InjectableActivity() {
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
    final InjectableActivityInjector injector = ((InjectableActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent());
    injector.inject((BottomSheetActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }
}
