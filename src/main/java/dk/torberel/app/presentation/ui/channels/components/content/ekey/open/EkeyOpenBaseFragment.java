/*
 * Adds Hilt injection to the ekey open screen on top of BaseEkeyFragment. The first attach caches
 * a ContextWrapper over the host context. The generated component, cast to EkeyOpenInjector, then
 * injects the concrete EkeyOpenFragment. Afterwards getContext returns that cached wrapper, and
 * each inflater is cloned onto a fresh wrapper so inflated views also get a wrapped context.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.open;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.ui.channels.components.content.ekey.BaseEkeyFragment;

public abstract class EkeyOpenBaseFragment extends BaseEkeyFragment {
    private ContextWrapper contextWrapper;

    /**
     * Mirrors FragmentGetContextFix for the host context; if false, getContext returns null
     * whenever super.getContext() is null.
     */
    private boolean hostAttached;

    /**
     * Guards inject() so the component is asked only once per instance, although both onAttach
     * overloads call inject().
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        // Only the first call creates the wrapper and reads the flag; later calls keep both
        // values.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hostAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The subclass must be an EkeyOpenFragment whose generated component implements
            // EkeyOpenInjector, or these casts throw ClassCastException.
            injected = true;
            ((EkeyOpenInjector) ((GeneratedComponentManager)(UnsafeCasts.unsafeCast(this))).generatedComponent())
                    .injectOpen(((EkeyOpenFragment)(UnsafeCasts.unsafeCast(this))));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hostAttached) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    EkeyOpenBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
