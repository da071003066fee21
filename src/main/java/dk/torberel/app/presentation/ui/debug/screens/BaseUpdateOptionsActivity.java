package dk.torberel.app.presentation.ui.debug.screens;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class BaseUpdateOptionsActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * Registering in the constructor injects appConfig and prefManager as soon as a context is
   * available, before subclass onCreate code uses them.
   */
  BaseUpdateOptionsActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        BaseUpdateOptionsActivity.this.inject();
      }
    });
  }

  // Injects the activity's members only once.
  @Override
  protected void inject() {
    if (!BaseUpdateOptionsActivity.this.injected) {
      BaseUpdateOptionsActivity.this.injected = true;
      ((UpdateOptionsActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((UpdateOptionsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
