package dk.torberel.app.presentation.ui.profile.components.drawer.ngdp;

/**
 * Called at most once per fragment instance, from the base class's inject().
 */
public interface NgdpFragmentInjector {
  /**
   * Injects dependencies into the {@link NgdpPinVerificationFragment}.
   */
  void inject(NgdpPinVerificationFragment fragment);
}
