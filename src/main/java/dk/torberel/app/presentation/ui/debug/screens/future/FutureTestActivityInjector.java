/*
 * Component contract BaseDebugFutureTestActivity casts to when injecting a
 * DebugFutureTestActivity.
 */
package dk.torberel.app.presentation.ui.debug.screens.future;

public interface FutureTestActivityInjector {
  void inject(DebugFutureTestActivity activity);
}
