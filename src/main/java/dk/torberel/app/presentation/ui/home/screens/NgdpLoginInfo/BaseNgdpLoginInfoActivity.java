/*
 * Injects the NgdpLoginInfoActivity fields through its generated Hilt component when the
 * activity's context first becomes available. A flag keeps it to one injection.
 */
package dk.torberel.app.presentation.ui.home.screens.NgdpLoginInfo;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class BaseNgdpLoginInfoActivity extends BaseActivity
{

  private boolean injected = false;

  BaseNgdpLoginInfoActivity()
  {
    super();
    // Runs in the constructor so the listener is in place before the context is available.
    registerContextListener();
  }

  private void registerContextListener()
  {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context)
      {
        inject();
      }
    });
  }

  @Override
  protected void inject()
  {
    if (!injected) {
      // Set first, so any later call does nothing.
      injected = true;
      ((NgdpLoginInfoComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNgdpLoginInfo((NgdpLoginInfoActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
