/*
 * Component contract BaseHintActivity casts to when injecting a HintActivity's members.
 */
package dk.torberel.app.presentation.ui.debug.screens.hinter;

public interface HintActivityInjector {
  void inject(HintActivity activity);
}
