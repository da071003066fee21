/*
 * Injects the activity's dependencies once, as soon as the activity reports that its context is
 * available. The constructor registers a listener that calls inject, and inject passes the
 * activity to the entry point returned by generatedComponent().
 */
package dk.torberel.app.presentation.ui.notificationcenter.screens;

import android.content.Context;

/** Base class for Activities using Hilt dependency injection. */
public abstract class NotificationCenterHiltBase extends dk.torberel.app.presentation.base.BaseActivity {

    /**
     * Set before the entry point is called, so any later call to inject does nothing.
     */
    private boolean injected = false;

    NotificationCenterHiltBase() {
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
            // NotificationCenterEntryPoint and this object is a NotificationCenterActivity.
            NotificationCenterEntryPoint entryPoint = (NotificationCenterEntryPoint) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
            entryPoint.injectNotificationCenter((dk.torberel.app.presentation.ui.notificationcenter.screens.NotificationCenterActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
