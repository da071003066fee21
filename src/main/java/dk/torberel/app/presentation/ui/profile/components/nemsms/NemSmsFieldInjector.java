/*
 * Static setters that store an app config or a presenter into the matching NemsmsFragment field.
 */
package dk.torberel.app.presentation.ui.profile.components.nemsms;

public final class NemSmsFieldInjector {
  public static void injectAppConfig(NemsmsFragment instance, config.AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPresenter(NemsmsFragment instance, NemsmsPresenter presenter) {
    instance.presenter = presenter;
  }
}
