package dk.torberel.app.presentation.ui.profile.components.main.settings.consents;

/**
 * Fully qualified class name used as a lookup key.
 */
public final class ConsentsTagNames {
  /**
   * Holds the same value as ConsentsClassNames.className; change both together. Not final.
   */
  public static String className =
      "dk" + "." + "torberel" + "." + "app" + "." + "presentation" + "." + "ui" + "." + "profile" + "." + "components" + "." + "main" + "." + "settings" + "." + "consents" + "." + "m";
}
