/*
 * Sets the presenter field of a FingerprintInUseFragment directly.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer;

/** Field injector for Fragment. */
public final class DrawerPanelFieldInjector {
    /**
     * Overwrites any earlier presenter; a null targetInstance throws NullPointerException.
     */
    public static void setPresenter(FingerprintInUseFragment targetInstance, FingerprintInUsePresenter presenter) {
        targetInstance.presenter = presenter;
    }
}
