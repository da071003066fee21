package dk.torberel.app.presentation.ui.channels.screens.search;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class ChannelSearchBaseActivity extends BaseActivity {
  private boolean injected30 = false;

  /**
   * Registered in the constructor so the listener is in place before the context becomes
   * available.
   */
  ChannelSearchBaseActivity() {
    registerContextListener();
  }

  // Injects the activity as soon as its context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run if the listener or a caller triggers it again.
    if (!injected30) {
      injected30 = true;
      ((ChannelSearchInjector) ((W7.c_2) W7.e_2.a(this)).h3()).inject(((ChannelSearchActivity) W7.e_2.a(this)));
    }
  }
}
