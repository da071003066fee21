package dk.torberel.app.presentation.ui.profile.components.main;

/**
 * Called at most once per fragment instance, from the base class's inject().
 */
public interface MainFragmentInjector {
  /**
   * Injects dependencies into the {@link ProfileMainFragment}.
   */
  void inject(ProfileMainFragment fragment);
}
