/*
 * Implemented by the generated component; it injects members into an NgdpAccountFragment.
 */
package dk.torberel.app.presentation.ui.profile.components.ngdp.account;

public interface NgdpAccountInjector {
  void injectFragment(NgdpAccountFragment ngdpAccountFragment);
}
