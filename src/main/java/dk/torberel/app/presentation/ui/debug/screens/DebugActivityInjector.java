package dk.torberel.app.presentation.ui.debug.screens;

/**
 * BaseDebugActivity casts its own generatedComponent() result to this type; injection runs once.
 */
public interface DebugActivityInjector {
  void inject(DebugActivity activity);
}
