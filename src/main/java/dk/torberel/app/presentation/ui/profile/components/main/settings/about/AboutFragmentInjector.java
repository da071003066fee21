package dk.torberel.app.presentation.ui.profile.components.main.settings.about;

/**
 * Called at most once per fragment instance, from the base class's inject().
 */
public interface AboutFragmentInjector {
  /**
   * Injects dependencies into the {@link SettingsAboutFragment}.
   */
  void inject(SettingsAboutFragment fragment);
}
