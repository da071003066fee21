package dk.torberel.app.presentation.ui.profile.components.ngdp.account;

public final class NgdpAccountFieldInjector {
  /**
   * Sets only presenter; no appConfig is assigned for this fragment here.
   */
  public static void injectBridgeDependency(NgdpAccountFragment instance,
      NgdpAccountPresenter bridgeDependency) {
    instance.presenter = bridgeDependency;
  }
}
