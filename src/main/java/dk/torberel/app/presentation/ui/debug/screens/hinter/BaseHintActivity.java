package dk.torberel.app.presentation.ui.debug.screens.hinter;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class BaseHintActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * Registering in the constructor sets prefManager when a context first becomes available, ahead
   * of subclass onCreate code.
   */
  BaseHintActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        BaseHintActivity.this.inject();
      }
    });
  }

  // Injects the activity's members only once.
  @Override
  protected void inject() {
    if (!BaseHintActivity.this.injected) {
      BaseHintActivity.this.injected = true;
      ((HintActivityInjector) ((W7.c_2) W7.e_2.a(this)).h3()).inject((HintActivity) W7.e_2.a(this));
    }
  }
}
