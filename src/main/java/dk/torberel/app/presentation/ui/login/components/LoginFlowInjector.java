package dk.torberel.app.presentation.ui.login.components;

/**
 * injectNavigator stores into appConfig, and injectLocator into locator. Both are stored without
 * checks.
 */
public final class LoginFlowInjector {
  public static void injectNavigator(LoginFlowFragment instance, b8.a_2 navigator) {
    instance.appConfig = navigator;
  }

  public static void injectLocator(LoginFlowFragment instance, ServiceLocator locator) {
    instance.locator = locator;
  }
}
