/*
 * Injects ChannelContentActivity's fields from its Hilt component once the activity has a context,
 * using a listener registered in the constructor. injected25 limits injection to one run per
 * instance.
 */
package dk.torberel.app.presentation.ui.channels.screens.content;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class ChannelContentComponentActivity extends BaseActivity {
  private boolean injected25 = false;

  ChannelContentComponentActivity() {
    super();

    registerContextListener();
  }

  private void registerContextListener() {
    // ComponentActivity fires this listener early in onCreate, once a context exists, so the
    // fields are set before the subclass's own onCreate body runs.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          ChannelContentComponentActivity.this.inject();
        }
      });
  }

  @Override
  protected void inject() {
    // The casts need this object to implement GeneratedComponentManager and be a
    // ChannelContentActivity; otherwise they throw ClassCastException.
    if (!injected25) {
      injected25 = true;
      ((ChannelContentActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((ChannelContentActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
