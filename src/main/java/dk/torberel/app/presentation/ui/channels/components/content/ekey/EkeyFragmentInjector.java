/*
 * Contract the Hilt component implements to inject a BaseEkeyFragment.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey;

public interface EkeyFragmentInjector {
    void inject(BaseEkeyFragment fragment);
}
