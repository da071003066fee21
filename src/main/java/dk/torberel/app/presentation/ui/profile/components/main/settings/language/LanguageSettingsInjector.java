/*
 * Implemented by the generated component; it injects members into a SettingsLanguageFragment.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.language;

public interface LanguageSettingsInjector {
  void injectFragment(SettingsLanguageFragment languageSettingsFragment);
}
