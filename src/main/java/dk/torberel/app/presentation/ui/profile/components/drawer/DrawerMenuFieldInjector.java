/*
 * Sets the presenter field of a DrawerMenuFragment directly; the field must be visible in this
 * package.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer;

/** Field injector for Fragment. */
public final class DrawerMenuFieldInjector {
    /**
     * Overwrites any earlier presenter on each call; a null targetInstance throws
     * NullPointerException.
     */
    public static void setPresenter(dk.torberel.app.presentation.ui.profile.components.drawer.DrawerMenuFragment targetInstance, dk.torberel.app.presentation.ui.profile.components.drawer.DrawerMenuPresenter presenter) {
        targetInstance.presenter = presenter;
    }
}
