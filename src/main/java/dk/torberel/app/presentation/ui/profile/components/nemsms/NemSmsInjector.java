/*
 * Implemented by the generated component; it injects members into a NemsmsFragment.
 */
package dk.torberel.app.presentation.ui.profile.components.nemsms;

public interface NemSmsInjector {
  void injectFragment(NemsmsFragment nemsmsFragment);
}
