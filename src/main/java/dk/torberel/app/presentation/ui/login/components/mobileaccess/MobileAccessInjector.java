package dk.torberel.app.presentation.ui.login.components.mobileaccess;

public interface MobileAccessInjector {
  /**
   * MobileAccessFragmentBase casts h3()'s result to this type before injecting.
   */
  void injectMobileAccess(EnableMobileAccessFragment fragment);
}
