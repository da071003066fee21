/*
 * Injects the activity's dependencies once, as soon as the activity reports that its context is
 * available. The constructor registers a listener that calls inject, and inject passes the
 * activity to the entry point returned by generatedComponent().
 */
package dk.torberel.app.presentation.ui.notificationhandler;

import android.content.Context;

/** Base class for Activities using Hilt dependency injection. */
public abstract class NotificationHandlerHiltBase extends dk.torberel.app.presentation.base.BaseActivity {

    /**
     * Set before the entry point is called, so any later call to inject does nothing.
     */
    private boolean injected = false;

    NotificationHandlerHiltBase() {
        super();
        // Registering in the constructor puts the listener in place before the activity can report
        // its context.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new androidx.activity.contextaware.OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // Both casts throw ClassCastException unless the component implements
            // NotificationHandlerEntryPoint and this object is a NotificationHandlerActivity.
            NotificationHandlerEntryPoint entryPoint = (NotificationHandlerEntryPoint) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
            entryPoint.injectNotificationHandler((dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
