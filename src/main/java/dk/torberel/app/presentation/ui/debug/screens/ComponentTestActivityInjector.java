/*
 * Component contract BaseComponentTestActivity casts to when injecting a ComponentTestActivity.
 */
package dk.torberel.app.presentation.ui.debug.screens;

public interface ComponentTestActivityInjector {
  void inject(ComponentTestActivity activity);
}
