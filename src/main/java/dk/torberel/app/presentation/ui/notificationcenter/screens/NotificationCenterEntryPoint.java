package dk.torberel.app.presentation.ui.notificationcenter.screens;

/**
 * inject() casts the result of generatedComponent() to this type, so that object must implement it.
 */
public interface NotificationCenterEntryPoint {
    void injectNotificationCenter(dk.torberel.app.presentation.ui.notificationcenter.screens.NotificationCenterActivity activity);
}
