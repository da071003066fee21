package dk.torberel.app.presentation.ui.profile.components;

/**
 * inject() casts the result of generatedComponent() to this type, so that object must implement it.
 */
public interface ProfileComponentEntryPoint {
    void injectProfileComponent(dk.torberel.app.presentation.ui.profile.components.LegalDocumentFragment fragment);
}
