/*
 * Adds Hilt injection to the storebox detail fragment on top of BaseFragment. Attach caches one
 * ContextWrapper over the host context. Then inject() casts this fragment to
 * GeneratedComponentManager and lets the component, typed as StoreboxDetailInjector, fill the
 * concrete StoreboxDetailFragment. The cached wrapper is what getContext returns, and inflaters
 * are cloned onto new wrappers.
 */
package dk.torberel.app.presentation.ui.channels.components.content.storebox.detail;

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

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class StoreboxDetailBaseFragment extends BaseFragment {
    private ContextWrapper contextWrapper;

    private boolean hostAttached;

    /**
     * Flipped before the injector runs, so the two onAttach paths and repeat attaches inject only
     * once.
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

    StoreboxDetailBaseFragment() {
    }

    /**
     * The wrapper is only built from a non-null host context: in getContext, the early return
     * covers the null case until a wrapper exists.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hostAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The subclass must be a StoreboxDetailFragment whose component implements
            // StoreboxDetailInjector; otherwise these casts throw ClassCastException.
            injected = true;
            ((StoreboxDetailInjector) ((GeneratedComponentManager)(UnsafeCasts.unsafeCast(this))).generatedComponent())
                    .injectDetail(((StoreboxDetailFragment)(UnsafeCasts.unsafeCast(this))));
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
}
