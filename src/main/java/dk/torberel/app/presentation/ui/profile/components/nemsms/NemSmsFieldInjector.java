package dk.torberel.app.presentation.ui.profile.components.nemsms;

public final class NemSmsFieldInjector {
  /**
   * Direct field assignment; repeated calls replace the stored appConfig.
   */
  public static void injectAppDependency(NemsmsFragment instance, config.AppConfig appDependency) {
    instance.appConfig = appDependency;
  }

  public static void injectBridgeDependency(NemsmsFragment instance, NemsmsPresenter bridgeDependency) {
    instance.presenter = bridgeDependency;
  }
}
