/*
 * Static setters that assign appConfig or presenter on a MyInfoFragment, one field per call.
 */
package dk.torberel.app.presentation.ui.profile.components.myinfo;

public final class MyInfoFieldInjector {
  public static void injectAppConfig(MyInfoFragment instance, config.AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPresenter(MyInfoFragment instance,
      MyInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
