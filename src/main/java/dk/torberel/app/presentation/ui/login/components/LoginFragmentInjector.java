package dk.torberel.app.presentation.ui.login.components;

/**
 * injectAppConfig fills appConfig and injectRouter fills router. Values are stored unchecked.
 */
public final class LoginFragmentInjector {
  public static void injectAppConfig(LoginFragment instance, config.AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectRouter(LoginFragment instance, Router router) {
    instance.router = router;
  }
}
