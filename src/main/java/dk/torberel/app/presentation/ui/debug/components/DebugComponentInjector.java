package dk.torberel.app.presentation.ui.debug.components;

/**
 * DebugComponentBaseFragment casts the h3() result to this type and injects DebugOptionsFragment
 * once.
 */
public interface DebugComponentInjector {
  void injectFragment(DebugOptionsFragment fragment);
}
