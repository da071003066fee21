/*
 * Implemented by the generated component to inject a WebContentFragment's dependencies.
 */
package dk.torberel.app.presentation.ui.channels.components.content.web;

public interface WebContentInjector {
    void injectContent(WebContentFragment fragment);
}
