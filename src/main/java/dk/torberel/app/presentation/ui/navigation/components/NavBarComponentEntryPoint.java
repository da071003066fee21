package dk.torberel.app.presentation.ui.navigation.components;

/**
 * inject() casts the result of generatedComponent() to this type, so that object must implement it.
 */
public interface NavBarComponentEntryPoint {
    void injectNavBarComponent(dk.torberel.app.presentation.ui.navigation.components.NavBarComponentFragment extendedFragment);
}
