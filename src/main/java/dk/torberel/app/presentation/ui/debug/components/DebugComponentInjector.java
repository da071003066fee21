package dk.torberel.app.presentation.ui.debug.components;

/**
 * DebugComponentBaseFragment casts the generatedComponent() result to this type and injects DebugOptionsFragment
 * once.
 */
public interface DebugComponentInjector {
  void injectFragment(DebugOptionsFragment fragment);
}
