/*
 * Stores the given DeleteUserPresenter in the activity's presenter field.
 */
package dk.torberel.app.presentation.ui.profile.screens.deleteuser;

public final class DeleteUserActivityMembersInjector {
  public static void injectPresenter(DeleteUserActivity instance,
      DeleteUserPresenter presenter) {
    instance.presenter = presenter;
  }
}
