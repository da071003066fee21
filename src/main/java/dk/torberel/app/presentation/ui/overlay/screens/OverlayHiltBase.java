/*
 * Injects the activity's dependencies once, as soon as the activity reports that its context is
 * available. The constructor registers a listener that calls inject, and inject passes the
 * activity to the entry point returned by generatedComponent().
 */
package dk.torberel.app.presentation.ui.overlay.screens;

import android.content.Context;

/** Base class for Activities using Hilt dependency injection. */
public abstract class OverlayHiltBase extends dk.torberel.app.presentation.base.BaseActivity {

    /**
     * Set before the entry point is called, so any later call to inject does nothing.
     */
    private boolean injected = false;

    OverlayHiltBase() {
        super();
        // The listener has to be in place before the activity reports its context.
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
            // OverlayEntryPoint and this object is an OverlayActivity.
            OverlayEntryPoint entryPoint = (OverlayEntryPoint) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
            entryPoint.injectOverlay((dk.torberel.app.presentation.ui.overlay.screens.OverlayActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
