/*
 * Holds a fully qualified class name in a public, mutable, static string field.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.language;

public final class LanguageFragmentClassName {
  public static String className = "dk.torberel.app.presentation.ui.profile.components.main.settings.language.g";
}
