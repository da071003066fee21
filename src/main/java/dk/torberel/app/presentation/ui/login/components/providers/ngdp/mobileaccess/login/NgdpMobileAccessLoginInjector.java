package dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login;

public interface NgdpMobileAccessLoginInjector {
  /**
   * NgdpMobileAccessLoginFragmentBase casts generatedComponent()'s result to this type before injecting.
   */
  void injectNgdpMobileAccessLogin(NgdpMobileAccessLoginFragment fragment);
}
