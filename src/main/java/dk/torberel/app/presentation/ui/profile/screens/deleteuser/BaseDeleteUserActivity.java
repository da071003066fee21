/*
 * Base for DeleteUserActivity that runs member injection through DeleteUserActivityComponent once
 * the activity's context becomes available.
 */
package dk.torberel.app.presentation.ui.profile.screens.deleteuser;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class BaseDeleteUserActivity extends BaseActivity {
  private boolean injected = false;

  BaseDeleteUserActivity() {
    // Registered in the constructor so the listener is already in place before the activity's
    // context becomes available.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  protected void inject() {
    // The flag limits injection to one run, even if inject is called again after the listener has
    // fired.
    if (!injected) {
      injected = true;
      DeleteUserActivityComponent activityComponent = ((DeleteUserActivityComponent) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent());
      activityComponent.inject(UnsafeCasts.<DeleteUserActivity>unsafeCast(this));
    }
  }
}
