/*
 * Base for MyInfoActivity that runs member injection through MyInfoActivityComponent once the
 * activity's context becomes available.
 */
package dk.torberel.app.presentation.ui.profile.screens.myinfo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class BaseMyInfoActivity extends BaseActivity {
  private boolean injected = false;

  BaseMyInfoActivity() {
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
      MyInfoActivityComponent activityComponent = ((MyInfoActivityComponent) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent());
      activityComponent.inject(UnsafeCasts.<MyInfoActivity>unsafeCast(this));
    }
  }
}
