/*
 * Holds the same fully qualified class name string as a public, mutable, static field.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.language;

public final class LanguageFragmentClassNameLookup {
  public static String className = "dk.torberel.app.presentation.ui.profile.components.main.settings.language.g";
}
