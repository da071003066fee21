/*
 * Injects PaymentWebViewActivity's dependencies once, when the activity first gets a context: the
 * constructor registers a listener, and that listener calls inject(), which passes the activity to
 * the generated PaymentWebViewComponent.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.payment;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class PaymentWebViewBaseActivity extends BaseActivity {
  private boolean injected = false;

  PaymentWebViewBaseActivity() {
    // Registered in the constructor, before any context exists, so injection happens as soon as
    // one arrives.
    registerContextListener();
  }

  // Injects as soon as a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /**
   * Injects the dependencies of this activity; runs only once.
   */
  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so any repeat call is a no-op.
      injected = true;
      ((PaymentWebViewComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PaymentWebViewActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
