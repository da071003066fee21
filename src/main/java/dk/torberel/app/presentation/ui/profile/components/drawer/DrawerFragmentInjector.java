/*
 * Static setters that each write one dependency straight into a DrawerContainerFragment field,
 * overwriting any earlier value.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer;

public final class DrawerFragmentInjector {
    /**
     * Stores the AppConfig argument in the field appConfig.
     */
    public static void setRepository(DrawerContainerFragment targetInstance, config.AppConfig repository) {
        targetInstance.appConfig = repository;
    }

    public static void setDomainManager(DrawerContainerFragment targetInstance, dk.torberel.app.domain.managers.CipherHelper domainManager) {
        targetInstance.domainManager = domainManager;
    }

    /**
     * Stores a DrawerContainerPresenter in the field named baseFragment.
     */
    public static void setBaseFragment(DrawerContainerFragment targetInstance, DrawerContainerPresenter baseFragment) {
        targetInstance.baseFragment = baseFragment;
    }
}
