/*
 * Implemented by the generated component to inject an EkeyPinComponentFragment's fields.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.pin;

public interface EkeyPinInjector {
    void injectPin(EkeyPinComponentFragment fragment);
}
