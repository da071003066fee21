package dk.torberel.app.presentation.ui.notificationhandler;

/**
 * inject() casts the result of generatedComponent() to this type, so that object must implement it.
 */
public interface NotificationHandlerEntryPoint {
    void injectNotificationHandler(dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerActivity activity);
}
