package dk.torberel.app.presentation.ui.debug.screens.future;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class BaseDebugFutureTestActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * Registering in the constructor sets presenter through the context listener before subclass
   * onCreate code can read it. A second listener call does nothing.
   */
  BaseDebugFutureTestActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        BaseDebugFutureTestActivity.this.inject();
      }
    });
  }

  // Injects the activity's members only once.
  @Override
  protected void inject() {
    if (!BaseDebugFutureTestActivity.this.injected) {
      BaseDebugFutureTestActivity.this.injected = true;
      ((FutureTestActivityInjector) ((W7.c_2) W7.e_2.a(this)).h3()).inject((DebugFutureTestActivity) W7.e_2.a(this));
    }
  }
}
