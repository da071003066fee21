package dk.torberel.app.presentation.ui.senders.screens.detail;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class SenderDetailBase extends BaseActivity {
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package.
   */
  SenderDetailBase() {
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
      ((SenderDetailInjector) ((W7.c_2) W7.e_2.a(this)).h3()).inject((SenderDetailActivity) W7.e_2.a(this));
    }
  }
}
