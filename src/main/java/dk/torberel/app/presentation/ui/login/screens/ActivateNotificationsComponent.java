/*
 * ActivateNotificationsActivityBase.inject calls this to fill the activity's injected fields.
 */
package dk.torberel.app.presentation.ui.login.screens;

public interface ActivateNotificationsComponent {
  void injectActivateNotifications(ActivateNotificationsActivity activity);
}
