/*
 * Feature switch for the language settings fragment that always returns true.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.language;

public final class LanguageSettingsFlags {
  public static boolean LanguageSettingsFragment_enabled() {
    return true;
  }
}
