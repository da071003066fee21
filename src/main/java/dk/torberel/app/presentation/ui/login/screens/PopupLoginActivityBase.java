/*
 * Injects PopupLoginActivity when its context becomes available, through a listener added in the
 * constructor. inject casts this to PopupLoginActivity, fetches PopupLoginComponent from
 * generatedComponent() and runs the injection at most once.
 */
package dk.torberel.app.presentation.ui.login.screens;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class PopupLoginActivityBase extends BaseActivity {
  private boolean injected = false;

  PopupLoginActivityBase() {
    registerContextListener();
  }

  // Injects once a context becomes available.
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
    // Any later context callbacks land here and are ignored.
    if (!injected) {
      injected = true;
      ((PopupLoginComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPopupLogin((PopupLoginActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
