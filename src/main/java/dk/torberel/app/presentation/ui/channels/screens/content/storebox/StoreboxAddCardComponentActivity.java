/*
 * Injects StoreboxAddCardActivity's fields from its Hilt component once a context exists, using a
 * listener added in the constructor. injected27 keeps the injection to one run per instance.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.storebox;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class StoreboxAddCardComponentActivity extends BaseActivity {
  private boolean injected27 = false;

  StoreboxAddCardComponentActivity() {
    super();

    registerContextListener();
  }

  private void registerContextListener() {
    // ComponentActivity calls this early in onCreate, so the fields are set before the subclass's
    // onCreate code uses them.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          StoreboxAddCardComponentActivity.this.inject();
        }
      });
  }

  @Override
  protected void inject() {
    if (!injected27) {
      injected27 = true;
      ((StoreboxAddCardActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((StoreboxAddCardActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
