/*
 * SettingsComponentFragment casts its component to this type to inject SettingsFragment.
 */
package dk.torberel.app.presentation.ui.channels.components.settings;

public interface SettingsFragmentInjector {
  void inject(SettingsFragment settingsFragment);
}
