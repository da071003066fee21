/*
 * Sets the presenter field of a DrawerFooterFragment directly.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer;

/** Field injector for Fragment. */
public final class DrawerFooterFieldInjector {
    /**
     * Overwrites any earlier presenter; a null targetInstance throws NullPointerException.
     */
    public static void setPresenter(DrawerFooterFragment targetInstance, DrawerFooterPresenter presenter) {
        targetInstance.presenter = presenter;
    }
}
