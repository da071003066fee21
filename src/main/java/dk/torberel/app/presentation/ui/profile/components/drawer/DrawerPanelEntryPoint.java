package dk.torberel.app.presentation.ui.profile.components.drawer;

/**
 * inject() casts the result of generatedComponent() to this type, so that object must implement it.
 */
public interface DrawerPanelEntryPoint {
    void injectDrawerPanel(FingerprintInUseFragment extendedFragment);
}
