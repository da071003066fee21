/*
 * Static setter that stores a DnssecPresenter in a DebugDnssecTesterActivity's presenter field.
 */
package dk.torberel.app.presentation.ui.debug.screens.dnssec;

public final class DnssecTesterActivityFieldInjector {
  public static void injectPresenter(DebugDnssecTesterActivity instance, DnssecPresenter presenter) {
    instance.presenter = presenter;
  }
}
