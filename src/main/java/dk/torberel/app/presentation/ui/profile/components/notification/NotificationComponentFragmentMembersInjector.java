/*
 * Static setters that write injected values straight into NotificationSettingsFragment's
 * package-visible fields.
 */
package dk.torberel.app.presentation.ui.profile.components.notification;

import dk.torberel.app.domain.managers.ReadinessCheck;

public final class NotificationComponentFragmentMembersInjector {
  /**
   * A plain field write: each call replaces whatever value the field held before.
   */
  public static void injectPermissionChecker(NotificationSettingsFragment instance, ReadinessCheck permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void injectPresenter(NotificationSettingsFragment instance,
      NotificationSettingsContract presenter) {
    instance.presenter = presenter;
  }
}
