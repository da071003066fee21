/*
 * Static setters for ProfileMainFragment fields. injectStore assigns appConfig and injectPresenter
 * assigns presenter. Each one overwrites the field directly.
 */
package dk.torberel.app.presentation.ui.profile.components.main;

import config.AppConfig;

public final class MainMembersInjector {
  public static void injectStore(ProfileMainFragment paramProfileMainFragment,
      AppConfig paramAppConfig) {
    paramProfileMainFragment.appConfig = paramAppConfig;
  }

  public static void injectPresenter(ProfileMainFragment paramProfileMainFragment,
      ProfileMainPresenter paramProfileMainPresenter) {
    paramProfileMainFragment.presenter = paramProfileMainPresenter;
  }
}
