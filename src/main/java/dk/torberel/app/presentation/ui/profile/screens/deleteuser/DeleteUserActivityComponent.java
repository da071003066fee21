package dk.torberel.app.presentation.ui.profile.screens.deleteuser;

/**
 * Supplies the activity's dependencies. It is reached only through the cast in
 * BaseDeleteUserActivity.inject().
 */
public interface DeleteUserActivityComponent {
  /**
   * Injects the dependencies into the given activity.
   */
  void inject(DeleteUserActivity activity);
}
