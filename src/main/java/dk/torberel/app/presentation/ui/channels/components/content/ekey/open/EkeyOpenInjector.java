/*
 * Entry point the generated component implements to fill an EkeyOpenFragment's injected fields.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.open;

public interface EkeyOpenInjector {
    void injectOpen(EkeyOpenFragment fragment);
}
