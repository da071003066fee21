/*
 * Sets the presenter field of an OverlayActivity directly; the field must be visible in this
 * package.
 */
package dk.torberel.app.presentation.ui.overlay.screens;

/** Field injector for Activity. */
public final class OverlayFieldInjector {
    /**
     * Replaces any earlier presenter; a null targetInstance throws NullPointerException.
     */
    public static void setPresenter(dk.torberel.app.presentation.ui.overlay.screens.OverlayActivity targetInstance, dk.torberel.app.presentation.ui.overlay.screens.OverlayPresenter presenter) {
        targetInstance.presenter = presenter;
    }
}
