/*
 * Static setter that writes a presenter into NgdpContactSettingsFragment's presenter field.
 */
package dk.torberel.app.presentation.ui.profile.components.ngdp.contact;

public final class NgdpContactFieldInjector {
  public static void injectPresenter(NgdpContactSettingsFragment instance,
      NgdpContactPresenter presenter) {
    instance.presenter = presenter;
  }
}
