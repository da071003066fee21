package dk.torberel.app.presentation.ui.profile.components.myinfo;

public final class MyInfoFieldInjector {
  /**
   * Assigns appConfig directly; a null argument is stored as is.
   */
  public static void injectAppDependency(MyInfoFragment instance, config.AppConfig appDependency) {
    instance.appConfig = appDependency;
  }

  public static void injectBridgeDependency(MyInfoFragment instance,
      MyInfoPresenter bridgeDependency) {
    instance.presenter = bridgeDependency;
  }
}
