package dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess;

public interface EnableMobileAccessInjector {
  /**
   * EnableMobileAccessFragmentBase casts generatedComponent()'s result to this type before injecting.
   */
  void injectEnableMobileAccess(EnableMobileAccessFragment fragment);
}
