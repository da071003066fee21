package dk.torberel.app.presentation.ui.channels.screens.content;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class ChannelContentComponentActivity extends BaseActivity {
  private boolean injected25 = false;

  ChannelContentComponentActivity() {
    super();

    // The listener is registered in the constructor, so it exists before any context arrives. The
    // flag makes later callbacks do nothing.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new g.b_2() {
        @Override
        public void a(Context context) {
          ChannelContentComponentActivity.this.inject();
        }
      });
  }

  @Override
  protected void inject() {
    if (!injected25) {
      injected25 = true;
      ((ChannelContentActivityInjector) ((W7.c_2) W7.e_2.a(this)).h3())
          .inject((ChannelContentActivity) W7.e_2.a(this));
    }
  }
}
