package dk.torberel.app.presentation.ui.overlay.screens;

import android.content.Context;

/** Base class for Activities using Hilt dependency injection. */
public abstract class OverlayHiltBase extends dk.torberel.app.presentation.base.BaseActivity {

    private boolean injected = false;

    /**
     * Registers the listener in the constructor, so injection runs when the activity's context
     * becomes available.
     */
    OverlayHiltBase() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new g.b_2() {
                    @Override
                    public void a(Context context) {
                        inject();
                    }
                });
    }

    @Override
    protected void inject() {
        // This flag makes repeat calls to the overridable inject() a no-op.
        if (!injected) {
            injected = true;
            OverlayEntryPoint entryPoint = (OverlayEntryPoint) ((W7.c_2) W7.e_2.a(this)).h3();
            entryPoint.injectOverlay((dk.torberel.app.presentation.ui.overlay.screens.OverlayActivity) W7.e_2.a(this));
        }
    }
}
