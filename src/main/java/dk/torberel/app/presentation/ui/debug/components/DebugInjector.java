package dk.torberel.app.presentation.ui.debug.components;

/**
 * DebugBaseFragment casts the generatedComponent() result to this type and injects DebugUsersFragment once.
 */
public interface DebugInjector {
  void injectFragment(DebugUsersFragment fragment);
}
