/*
 * Component contract BaseUpdateOptionsActivity casts to when injecting an UpdateOptionsActivity.
 */
package dk.torberel.app.presentation.ui.debug.screens;

public interface UpdateOptionsActivityInjector {
  void inject(UpdateOptionsActivity activity);
}
