/*
 * Static setters that assign the injected AppConfig and ContactInfoPresenter straight into
 * ContactInfoFragment fields, so those fields must be visible from this package.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo;

import config.AppConfig;

public final class ContactInfoFragmentInjectors {
  public static void injectAppConfig(ContactInfoFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPresenter(ContactInfoFragment instance, ContactInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
