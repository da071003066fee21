/*
 * Base activity for mail search that fills its dependencies at most once, when its context first
 * becomes available. The constructor registers a listener that calls inject(), which fetches this
 * object's component and injects it as a SearchMailActivity.
 */
package dk.torberel.app.presentation.ui.mail.components.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dk.torberel.app.presentation.base.BaseActivity;

public abstract class SearchMailComponentBase extends BaseActivity {
  /**
   * Guards inject() so the listener and any other caller inject only once.
   */
  private boolean injected = false;

  SearchMailComponentBase() {
    addInjectionListener();
    }

  // Injects the activity as soon as its context becomes available.
  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      // This object must implement GeneratedComponentManager and its component SearchMailInjector,
      // or the casts fail.
      SearchMailInjector injector = ((SearchMailInjector) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent());
      injector.inject((SearchMailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
