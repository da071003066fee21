/*
 * Implemented by the generated component; it injects members into an NgdpContactSettingsFragment.
 */
package dk.torberel.app.presentation.ui.profile.components.ngdp.contact;

public interface NgdpContactInjector {
  void injectFragment(NgdpContactSettingsFragment ngdpContactSettingsFragment);
}
