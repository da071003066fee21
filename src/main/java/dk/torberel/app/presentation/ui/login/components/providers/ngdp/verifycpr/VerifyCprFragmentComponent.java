/*
 * VerifyCprFragmentBase.inject calls this to fill VerifyCprFragment's injected fields.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr;

public interface VerifyCprFragmentComponent {
  void injectVerifyCprFragment(VerifyCprFragment fragment);
}
