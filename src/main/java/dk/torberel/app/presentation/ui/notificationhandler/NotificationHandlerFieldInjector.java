/*
 * Sets the presenter field of a NotificationHandlerActivity directly; the field must be visible in
 * this package.
 */
package dk.torberel.app.presentation.ui.notificationhandler;

/** Field injector for Activity. */
public final class NotificationHandlerFieldInjector {
    /**
     * Overwrites any earlier presenter on each call; a null targetInstance throws
     * NullPointerException.
     */
    public static void setPresenter(dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerActivity targetInstance, dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerPresenter presenter) {
        targetInstance.presenter = presenter;
    }
}
