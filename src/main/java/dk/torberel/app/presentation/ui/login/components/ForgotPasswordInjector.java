package dk.torberel.app.presentation.ui.login.components;

/**
 * injectNavigator fills appConfig and injectRouter fills presenter. Values are stored unchecked.
 */
public final class ForgotPasswordInjector {
  public static void injectNavigator(ForgotPasswordFragment instance, b8.a_2 navigator) {
    instance.appConfig = navigator;
  }

  public static void injectRouter(ForgotPasswordFragment instance,
      ForgotPasswordPresenter router) {
    instance.presenter = router;
  }
}
