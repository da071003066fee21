package dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo;

import config.AppConfig;

/**
 * Writes straight into fragment fields, so those fields must stay visible within this package.
 */
public final class ContactInfoFragmentInjectors {
  public static void injectModel(ContactInfoFragment instance, AppConfig model) {
    instance.analyticsTracker = model;
  }

  public static void injectPresenter(ContactInfoFragment instance, ContactInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
