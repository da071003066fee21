/*
 * Static setter that writes the given MobileAccessPasswordView into a
 * ResetMobileAccessPasswordFragment's presenter field, overwriting it and storing null unchecked.
 */
package dk.torberel.app.presentation.ui.login.components;

import dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessPasswordView;

public final class MobileAccessPasswordInjector {
  public static void injectPresenter(ResetMobileAccessPasswordFragment instance,
      MobileAccessPasswordView presenter) {
    instance.presenter = presenter;
  }
}
