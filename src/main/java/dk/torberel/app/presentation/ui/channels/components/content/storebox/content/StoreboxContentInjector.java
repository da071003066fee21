/*
 * Implemented by the generated component to inject a StoreboxContentFragment's dependencies.
 */
package dk.torberel.app.presentation.ui.channels.components.content.storebox.content;

public interface StoreboxContentInjector {
    void injectContent(StoreboxContentFragment fragment);
}
