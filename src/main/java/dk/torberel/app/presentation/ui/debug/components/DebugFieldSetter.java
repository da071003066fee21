package dk.torberel.app.presentation.ui.debug.components;

// Assigns the injected presenter to the fragment.
public final class DebugFieldSetter {
  /**
   * A plain field write, so a second call replaces the presenter set earlier.
   */
  public static void setDebugPresenter(DebugUsersFragment instance, DebugUsersPresenter presenter) {
    instance.presenter = presenter;
  }
}
