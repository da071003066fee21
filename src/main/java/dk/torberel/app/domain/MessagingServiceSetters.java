/*
 * Static setters that write a messaging service's refresh-token interactor, push notification
 * manager and notification manager fields directly, for code that injects the service from outside
 * it.
 */
package dk.torberel.app.domain;

import androidx.core.app.NotificationManagerCompat;

import dk.torberel.app.domain.interactors.RefreshFirebaseTokenInteractor;
import dk.torberel.app.domain.managers.PushNotificationManager;

public final class MessagingServiceSetters {
    /**
     * Each setter overwrites its field with no null check.
     */
    public static void setInteractor(MyFirebaseMessagingService service, RefreshFirebaseTokenInteractor interactor) {
        service.refreshFirebaseTokenInteractor = interactor;
    }

    public static void setManager(MyFirebaseMessagingService service, PushNotificationManager manager) {
        service.pushNotificationManager = manager;
    }

    public static void setNotificationManager(MyFirebaseMessagingService service, NotificationManagerCompat manager) {
        service.notificationManager = manager;
    }
}
