/*
 * Contract through which a component fills an NgdpLoginActivity's injected fields.
 */
package dk.torberel.app.presentation.ui.login.screens.ngdp;

public interface NgdpLoginInjector {
  void inject(NgdpLoginActivity activity);
}
