/*
 * Component contract BaseNgdpOptionsActivity casts to when injecting an NgdpOptionsActivity.
 */
package dk.torberel.app.presentation.ui.debug.screens.ngdpoptions;

public interface NgdpOptionsActivityInjector {
  void inject(NgdpOptionsActivity activity);
}
