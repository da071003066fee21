package dk.torberel.app.presentation.ui.login.components.mobileaccess;

public interface MobileAccessInjector {
  /**
   * MobileAccessFragmentBase casts generatedComponent()'s result to this type before injecting.
   */
  void injectMobileAccess(EnableMobileAccessFragment fragment);
}
