/*
 * A static setter that assigns an NgdpPinVerificationPresenter to the fragment's presenter field
 * and overwrites any earlier value.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer.ngdp;

public final class NgdpMembersInjector {
  public static void injectField(NgdpPinVerificationFragment paramNgdpPinVerificationFragment,
      NgdpPinVerificationPresenter paramNgdpPinVerificationPresenter) {
    paramNgdpPinVerificationFragment.presenter = paramNgdpPinVerificationPresenter;
  }
}
