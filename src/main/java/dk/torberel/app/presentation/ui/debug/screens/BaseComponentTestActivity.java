package dk.torberel.app.presentation.ui.debug.screens;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class BaseComponentTestActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * Registering in the constructor injects members when ComponentActivity dispatches context
   * availability during onCreate, before subclass onCreate code reads them.
   */
  BaseComponentTestActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        BaseComponentTestActivity.this.inject();
      }
    });
  }

  // Injects the activity's members only once.
  @Override
  protected void inject() {
    // The flag is set before the call, so a repeated listener call cannot inject twice.
    if (!BaseComponentTestActivity.this.injected) {
      BaseComponentTestActivity.this.injected = true;
      ((ComponentTestActivityInjector) ((W7.c_2) W7.e_2.a(this)).h3()).inject((ComponentTestActivity) W7.e_2.a(this));
    }
  }
}
