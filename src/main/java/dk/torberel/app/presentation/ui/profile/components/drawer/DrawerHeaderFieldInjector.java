/*
 * Sets the presenter field of a DrawerHeaderFragment directly.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer;

/** Field injector for Fragment. */
public final class DrawerHeaderFieldInjector {
    /**
     * Overwrites any earlier presenter; a null targetInstance throws NullPointerException.
     */
    public static void setPresenter(DrawerHeaderFragment targetInstance, DrawerHeaderPresenter presenter) {
        targetInstance.presenter = presenter;
    }
}
