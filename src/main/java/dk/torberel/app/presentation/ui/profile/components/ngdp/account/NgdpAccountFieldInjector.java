/*
 * Static setter that assigns a presenter to NgdpAccountFragment's presenter field.
 */
package dk.torberel.app.presentation.ui.profile.components.ngdp.account;

public final class NgdpAccountFieldInjector {
  public static void injectPresenter(NgdpAccountFragment instance,
      NgdpAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
