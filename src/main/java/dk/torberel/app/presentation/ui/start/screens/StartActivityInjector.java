/*
 * Lets the component from generatedComponent() inject a StartActivity; StartBaseActivity calls it
 * once a context exists.
 */
package dk.torberel.app.presentation.ui.start.screens;

public interface StartActivityInjector {
    void injectStartActivity(StartActivity startActivity);
}
