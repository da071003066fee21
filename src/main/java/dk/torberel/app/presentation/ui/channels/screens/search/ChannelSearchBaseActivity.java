/*
 * Defers injection of ChannelSearchActivity until its context exists. The listener registered in
 * the constructor calls inject(), which passes the activity to the ChannelSearchInjector obtained
 * from the generated component.
 */
package dk.torberel.app.presentation.ui.channels.screens.search;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class ChannelSearchBaseActivity extends BaseActivity {
  private boolean injected30 = false;

  ChannelSearchBaseActivity() {
    registerContextListener();
  }

  // Injects the activity as soon as its context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected30) {
      // Flipped before injecting, so further inject() calls return at once, and a failed injection
      // is never attempted again.
      injected30 = true;
      ((ChannelSearchInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((ChannelSearchActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
