/*
 * Component contract BaseDebugUserActivity casts to when injecting a DebugUserActivity.
 */
package dk.torberel.app.presentation.ui.debug.screens.user;

public interface DebugUserActivityInjector {
  void inject(DebugUserActivity activity);
}
