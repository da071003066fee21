package dk.torberel.app.presentation.ui.overlay.screens;

/**
 * inject() casts the result of generatedComponent() to this type, so that object must implement it.
 */
public interface OverlayEntryPoint {
    void injectOverlay(dk.torberel.app.presentation.ui.overlay.screens.OverlayActivity activity);
}
