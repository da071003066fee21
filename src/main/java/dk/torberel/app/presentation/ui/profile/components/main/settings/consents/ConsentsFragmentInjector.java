package dk.torberel.app.presentation.ui.profile.components.main.settings.consents;

/**
 * Called at most once per fragment instance, from ConsentsInjectableFragment.inject().
 */
public interface ConsentsFragmentInjector {
  /**
   * Injects dependencies into the {@link ConsentsFragment}.
   */
  void inject(ConsentsFragment fragment);
}
