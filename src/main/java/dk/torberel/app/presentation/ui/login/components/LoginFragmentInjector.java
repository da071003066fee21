package dk.torberel.app.presentation.ui.login.components;

/**
 * injectNavigator fills appConfig and injectRouter fills router. Values are stored unchecked.
 */
public final class LoginFragmentInjector {
  public static void injectNavigator(LoginFragment instance, b8.a_2 navigator) {
    instance.appConfig = navigator;
  }

  public static void injectRouter(LoginFragment instance, Router router) {
    instance.router = router;
  }
}
