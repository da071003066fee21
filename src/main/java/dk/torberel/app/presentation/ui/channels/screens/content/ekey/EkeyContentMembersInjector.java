/*
 * Static setters that write the AppConfig and the presenter contract straight into
 * EkeyContentActivity's fields, which must be visible within this package.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.ekey;

import config.AppConfig;

public final class EkeyContentMembersInjector {
  public static void injectAppConfig(EkeyContentActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPresenter(EkeyContentActivity instance,
      EkeyContentPresenterContract presenter) {
    instance.presenter = presenter;
  }
}
