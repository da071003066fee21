package dk.torberel.app.presentation.ui.senders.screens.browse;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class SearchSendersBase extends BaseActivity {
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package.
   */
  SearchSendersBase() {
    _initHiltInternal();
  }

  // Injection runs as soon as the activity has a context.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set first, so later context callbacks never inject again, even after a failed
    // injection.
    if (!injected) {
      injected = true;
      ((SearchSendersInjector) ((W7.c_2) W7.e_2.a(this)).h3()).inject((SearchSendersActivity) W7.e_2.a(this));
    }
  }
}
