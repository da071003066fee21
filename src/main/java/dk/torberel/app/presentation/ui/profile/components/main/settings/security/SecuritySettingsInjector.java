/*
 * Implemented by the generated component; it injects members into a SecuritySettingsFragment.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.security;

public interface SecuritySettingsInjector {
  void injectFragment(SecuritySettingsFragment securitySettingsFragment);
}
