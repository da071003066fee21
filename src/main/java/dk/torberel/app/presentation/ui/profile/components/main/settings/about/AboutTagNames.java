package dk.torberel.app.presentation.ui.profile.components.main.settings.about;

/**
 * Fully qualified class name used as a lookup key.
 */
public final class AboutTagNames {
  /**
   * Holds the same value as AboutClassNames.className; change both together. Not final.
   */
  public static String className =
      "dk" + "." + "torberel" + "." + "app" + "." + "presentation" + "." + "ui" + "." + "profile" + "." + "components" + "." + "main" + "." + "settings" + "." + "about" + "." + "j";
}
