package dk.torberel.app.presentation.ui.profile.components.main.settings.security;

public final class SecuritySettingsFieldInjector {
  /**
   * Plain field writes with no null check; a later call overwrites the earlier value.
   */
  public static void injectAppDependency(SecuritySettingsFragment instance, config.AppConfig appDependency) {
    instance.appConfig = appDependency;
  }

  public static void injectBridgeDependency(SecuritySettingsFragment instance,
      SecuritySettingsPresenter bridgeDependency) {
    instance.presenter = bridgeDependency;
  }
}
