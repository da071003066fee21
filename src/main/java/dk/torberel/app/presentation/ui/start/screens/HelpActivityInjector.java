/*
 * Lets the component from generatedComponent() inject a HelpActivity; HelpBaseActivity calls it
 * once a context exists.
 */
package dk.torberel.app.presentation.ui.start.screens;

public interface HelpActivityInjector {
    void injectHelpActivity(HelpActivity helpActivity);
}
