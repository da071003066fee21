package dk.torberel.app.presentation.ui.debug.components;

/**
 * DebugBaseFragment casts the h3() result to this type and injects DebugUsersFragment once.
 */
public interface DebugInjector {
  void injectFragment(DebugUsersFragment fragment);
}
