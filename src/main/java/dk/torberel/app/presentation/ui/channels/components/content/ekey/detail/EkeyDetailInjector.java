/*
 * Lets a generated component inject dependencies into an EkeyDetailFragment;
 * EkeyDetailBaseFragment calls it from inject().
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.detail;

public interface EkeyDetailInjector {
    void injectDetail(EkeyDetailFragment fragment);
}
