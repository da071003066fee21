package dk.torberel.app.presentation.ui.profile.screens.myinfo;

/**
 * Supplies the activity's dependencies. It is reached only through the cast in
 * BaseMyInfoActivity.inject().
 */
public interface MyInfoActivityComponent {
  /**
   * Injects the dependencies into the given activity.
   */
  void inject(MyInfoActivity activity);
}
