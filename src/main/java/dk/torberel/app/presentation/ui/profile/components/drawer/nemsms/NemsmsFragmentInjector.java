package dk.torberel.app.presentation.ui.profile.components.drawer.nemsms;

/**
 * Called at most once per fragment instance, from the base class's inject().
 */
public interface NemsmsFragmentInjector {
  /**
   * Injects dependencies into the {@link NemsmsFragment}.
   */
  void inject(NemsmsFragment fragment);
}
