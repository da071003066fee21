/*
 * Stores the given MyInfoPresenter in MyInfoActivity's presenter field.
 */
package dk.torberel.app.presentation.ui.profile.screens.myinfo;

public final class MyInfoActivityMembersInjector {
  public static void injectPresenter(MyInfoActivity instance, MyInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
