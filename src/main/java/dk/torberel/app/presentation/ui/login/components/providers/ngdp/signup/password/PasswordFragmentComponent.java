/*
 * PasswordFragmentBase.inject calls this to fill NgdpSignupPasswordFragment's injected fields.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password;

public interface PasswordFragmentComponent {
  void injectPasswordFragment(NgdpSignupPasswordFragment fragment);
}
