package dk.torberel.app.presentation.ui.login.components;

/**
 * injectAppConfig stores into appConfig, and injectLocator into locator. Both are stored without
 * checks.
 */
public final class LoginFlowInjector {
  public static void injectAppConfig(LoginFlowFragment instance, config.AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectLocator(LoginFlowFragment instance, ServiceLocator locator) {
    instance.locator = locator;
  }
}
