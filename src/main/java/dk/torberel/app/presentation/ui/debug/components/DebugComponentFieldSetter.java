package dk.torberel.app.presentation.ui.debug.components;

// Assigns the injected presenter to the fragment.
public final class DebugComponentFieldSetter {
  /**
   * A plain field write, so a second call replaces the presenter set earlier.
   */
  public static void setDebugComponentPresenter(DebugOptionsFragment instance,
      DebugOptionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
