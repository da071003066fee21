/*
 * Injects ConnectStoreboxActivity's fields from its Hilt component when the activity gains a
 * context, using a listener registered in the constructor. injected28 makes the injection run once
 * per instance.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.storebox;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class ConnectStoreboxComponentActivity extends BaseActivity {
  private boolean injected28 = false;

  ConnectStoreboxComponentActivity() {
    super();

    registerContextListener();
  }

  private void registerContextListener() {
    // The listener fires early in ComponentActivity's onCreate, before the subclass's onCreate
    // body can read the injected fields.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          ConnectStoreboxComponentActivity.this.inject();
        }
      });
  }

  @Override
  protected void inject() {
    if (!injected28) {
      injected28 = true;
      ((ConnectStoreboxActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((ConnectStoreboxActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
