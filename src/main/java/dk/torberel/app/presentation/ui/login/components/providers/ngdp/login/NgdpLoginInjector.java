package dk.torberel.app.presentation.ui.login.components.providers.ngdp.login;

public interface NgdpLoginInjector {
  /**
   * NgdpLoginFragmentBase casts generatedComponent()'s result to this type before injecting.
   */
  void injectNgdpLogin(NgdpLoginFragment fragment);
}
