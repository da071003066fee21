/*
 * Static setters that write the app config and presenter fields of a SecuritySettingsFragment, one
 * field per call, with no null checks.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.security;

public final class SecuritySettingsFieldInjector {
  public static void injectAppConfig(SecuritySettingsFragment instance, config.AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPresenter(SecuritySettingsFragment instance,
      SecuritySettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
