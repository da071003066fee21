package dk.torberel.app.presentation.ui.login.components;

/**
 * injectAppConfig fills appConfig and injectPresenter fills presenter. Values are stored unchecked.
 */
public final class ForgotPasswordInjector {
  public static void injectAppConfig(ForgotPasswordFragment instance, config.AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPresenter(ForgotPasswordFragment instance,
      ForgotPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
