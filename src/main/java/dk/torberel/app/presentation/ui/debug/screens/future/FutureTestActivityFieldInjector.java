/*
 * Static setter that stores a FuturePresenter in a DebugFutureTestActivity's presenter field.
 */
package dk.torberel.app.presentation.ui.debug.screens.future;

public final class FutureTestActivityFieldInjector {
  public static void injectPresenter(DebugFutureTestActivity instance, FuturePresenter presenter) {
    instance.presenter = presenter;
  }
}
