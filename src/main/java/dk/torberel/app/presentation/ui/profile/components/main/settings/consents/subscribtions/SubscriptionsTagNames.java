package dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions;

/**
 * Fully qualified class name used as a lookup key.
 */
public final class SubscriptionsTagNames {
  /**
   * Holds the same value as SubscriptionsClassNames.className, including the subscribtions
   * segment. Change both together.
   */
  public static String className =
      "dk" + "." + "torberel" + "." + "app" + "." + "presentation" + "." + "ui" + "." + "profile" + "." + "components" + "." + "main" + "." + "settings" + "." + "consents" + "." + "subscribtions" + "." + "h";
}
