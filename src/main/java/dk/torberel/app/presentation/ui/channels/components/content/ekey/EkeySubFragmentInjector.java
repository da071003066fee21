/*
 * Contract the Hilt component implements to inject an EkeyComponentFragment.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey;

public interface EkeySubFragmentInjector {
    void inject(EkeyComponentFragment fragment);
}
