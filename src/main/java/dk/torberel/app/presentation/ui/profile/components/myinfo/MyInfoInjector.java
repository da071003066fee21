/*
 * Implemented by the generated component; it injects members into a MyInfoFragment.
 */
package dk.torberel.app.presentation.ui.profile.components.myinfo;

public interface MyInfoInjector {
  void injectFragment(MyInfoFragment myInfoFragment);
}
