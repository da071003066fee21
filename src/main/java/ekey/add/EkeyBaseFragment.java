package ekey.add;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dk.torberel.app.presentation.ui.channels.components.content.ekey.BaseEkeyFragment;

/**
 * EkeyAddFragment's base: it injects the fragment through the component on attach, once.
 */
public abstract class EkeyBaseFragment extends BaseEkeyFragment {
    private boolean injected = false;

    /** The component casts to this to fill EkeyAddFragment's presenter. */
    public interface Injector {
        void injectEkeyAddFragment(EkeyAddFragment fragment);
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((Injector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEkeyAddFragment((EkeyAddFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
