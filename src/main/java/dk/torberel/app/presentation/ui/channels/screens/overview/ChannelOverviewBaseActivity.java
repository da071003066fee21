/*
 * Defers injection of ChannelOverviewActivity until its context exists. The constructor registers
 * a listener that calls inject(), which casts this to the Hilt component holder and hands the
 * activity to ChannelOverviewInjector.
 */
package dk.torberel.app.presentation.ui.channels.screens.overview;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class ChannelOverviewBaseActivity extends BaseActivity {
  /**
   * Set before the injector call, so later calls skip injection, and a call that throws is not
   * retried.
   */
  private boolean injected29 = false;

  ChannelOverviewBaseActivity() {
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
    if (!injected29) {
      injected29 = true;
      ((ChannelOverviewInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((ChannelOverviewActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
