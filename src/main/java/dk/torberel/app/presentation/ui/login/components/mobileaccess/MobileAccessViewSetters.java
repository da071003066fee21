/*
 * Static setters used for member injection that assign the cipher helper and presenter straight
 * into a MobileAccessPasswordFragment's fields, with no null checks.
 */
package dk.torberel.app.presentation.ui.login.components.mobileaccess;

import dk.torberel.app.domain.managers.CipherHelper;

public final class MobileAccessViewSetters {
  public static void injectCryptographyManager(MobileAccessPasswordFragment instance, CipherHelper cryptographyManager) {
    instance.cryptographyManager = cryptographyManager;
  }
  
  public static void injectPresenter(MobileAccessPasswordFragment instance, ChangeMobileAccessPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
