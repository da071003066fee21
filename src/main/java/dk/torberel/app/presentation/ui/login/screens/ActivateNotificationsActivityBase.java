package dk.torberel.app.presentation.ui.login.screens;

import W7.c_2;
import W7.e_2;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class ActivateNotificationsActivityBase extends BaseActivity {
  private boolean injected = false;

  ActivateNotificationsActivityBase() {
    // Registered in the constructor so injection cannot miss the context becoming available.
    registerContextListener();
  }

  // Injects once a context becomes available.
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
    if (!injected) {
      // Set first, so a throwing injection is never retried.
      injected = true;
      ((ActivateNotificationsComponent) ((c_2) e_2.a(this)).h3()).injectActivateNotifications((ActivateNotificationsActivity) e_2.a(this));
    }
  }
}
