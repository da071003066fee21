package dk.torberel.app.presentation.ui.main;

/**
 * Assigns injected members of {@link MainActivity}.
 */
public final class MainActivityInjector {
  /**
   * Overwrites any earlier presenter; a null argument is stored as is.
   */
  public static void injectPresenter(MainActivity activity, MainPresenter presenter) {
    activity.presenter = presenter;
  }
}
