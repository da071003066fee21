/*
 * Implemented by the generated component to inject a ChannelContentAuthActivity's dependencies.
 */
package dk.torberel.app.presentation.ui.channels.components.content.web;

public interface WebAuthInjector {
    void injectAuth(ChannelContentAuthActivity activity);
}
