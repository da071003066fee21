/*
 * Component contract BaseDebugDnssecTesterActivity casts to when injecting a
 * DebugDnssecTesterActivity.
 */
package dk.torberel.app.presentation.ui.debug.screens.dnssec;

public interface DnssecTesterActivityInjector {
  void inject(DebugDnssecTesterActivity activity);
}
