/*
 * Adds Hilt injection to the ekey detail screen on top of BaseEkeyFragment. On attach it wraps the
 * host context once in a component-aware ContextWrapper. It then casts itself to
 * GeneratedComponentManager and has the component, seen as EkeyDetailInjector, inject the concrete
 * EkeyDetailFragment. After that, getContext and the layout inflater hand out wrapped contexts
 * instead of the raw host.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.detail;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.ui.channels.components.content.ekey.BaseEkeyFragment;

public abstract class EkeyDetailBaseFragment extends BaseEkeyFragment {
    /**
     * Created on first attach and never reset, so it stays tied to the first host.
     */
    private ContextWrapper contextWrapper;

    /**
     * Holds the FragmentGetContextFix flag; when true, getContext still returns the cached wrapper
     * after super.getContext() turns null.
     */
    private boolean hostAttached;

    /**
     * Set before the injector call, so injection runs at most once even when both onAttach
     * overloads run or the call throws.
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
        // A second attach to a different activity fails here, because the cached wrapper would
        // still point at the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hostAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((EkeyDetailInjector) ((GeneratedComponentManager)(UnsafeCasts.unsafeCast(this))).generatedComponent())
                    .injectDetail(((EkeyDetailFragment)(UnsafeCasts.unsafeCast(this))));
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

    EkeyDetailBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
