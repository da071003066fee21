/*
 * Injects EkeyContentActivity's fields from its Hilt component once a context is available, using
 * a listener registered in each constructor. injected26 keeps this to a single run per instance.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.ekey;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class EkeyContentComponentActivity extends BaseActivity {
  private boolean injected26 = false;

  EkeyContentComponentActivity() {
    super();

    registerContextListener();
  }

  /**
   * Passes the layout id on to BaseActivity and registers the same listener, so injection does not
   * depend on which constructor is used.
   */
  EkeyContentComponentActivity(int contentLayoutId) {
    super(contentLayoutId);

    registerContextListener();
  }

  private void registerContextListener() {
    // Fires early in ComponentActivity's onCreate, so the fields are ready before the subclass's
    // onCreate code.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          EkeyContentComponentActivity.this.inject();
        }
      });
  }

  @Override
  protected void inject() {
    if (!injected26) {
      injected26 = true;
      ((EkeyContentActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((EkeyContentActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
