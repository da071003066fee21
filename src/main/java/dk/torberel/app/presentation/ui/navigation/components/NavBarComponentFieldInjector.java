/*
 * Sets the presenter field of a NavBarComponentFragment directly; the field must be visible in
 * this package.
 */
package dk.torberel.app.presentation.ui.navigation.components;

/** Field injector for Fragment. */
public final class NavBarComponentFieldInjector {
    /**
     * Overwrites any earlier presenter on each call; a null targetInstance throws
     * NullPointerException.
     */
    public static void setPresenter(dk.torberel.app.presentation.ui.navigation.components.NavBarComponentFragment targetInstance, dk.torberel.app.presentation.ui.navigation.components.NavBarComponentPresenter presenter) {
        targetInstance.presenter = presenter;
    }
}
