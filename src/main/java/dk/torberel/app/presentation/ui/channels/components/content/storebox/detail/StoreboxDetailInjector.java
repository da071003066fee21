/*
 * Implemented by the generated component to inject a StoreboxDetailFragment's dependencies.
 */
package dk.torberel.app.presentation.ui.channels.components.content.storebox.detail;

public interface StoreboxDetailInjector {
    void injectDetail(StoreboxDetailFragment fragment);
}
