package app.startup;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dk.torberel.app.presentation.base.BaseFragment;

/**
 * WelcomeFragment's base: it injects the fragment through the component on attach, once.
 */
public abstract class WelcomeBaseFragment extends BaseFragment {
    private boolean injected = false;

    /** The component casts to this to fill WelcomeFragment's presenter. */
    public interface Injector {
        void injectWelcomeFragment(WelcomeFragment fragment);
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((Injector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWelcomeFragment((WelcomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
