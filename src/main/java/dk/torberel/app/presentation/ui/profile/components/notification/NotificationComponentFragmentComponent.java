package dk.torberel.app.presentation.ui.profile.components.notification;

/**
 * Supplies the fragment's dependencies. Its single method is reached through the cast in the base
 * class's inject().
 */
public interface NotificationComponentFragmentComponent {
  /**
   * Injects the dependencies into the given fragment.
   */
  void inject(NotificationSettingsFragment fragment);
}
