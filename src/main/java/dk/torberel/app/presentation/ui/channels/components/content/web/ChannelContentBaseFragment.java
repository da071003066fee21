/*
 * Adds Hilt injection to the web content fragment on top of FragmentTarget. The first attach wraps
 * the host context in a cached, component-aware ContextWrapper. Then injectedFlag gates a single
 * call through WebContentInjector that fills the concrete WebContentFragment. getContext returns
 * the cached wrapper, and onGetLayoutInflater clones the inflater onto a new wrapper.
 */
package dk.torberel.app.presentation.ui.channels.components.content.web;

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

import dk.torberel.app.presentation.base.FragmentTarget;

public abstract class ChannelContentBaseFragment extends FragmentTarget {
    private ContextWrapper contextWrapper;

    /**
     * Holds FragmentGetContextFix's flag; true keeps getContext returning the wrapper after the
     * host context goes away.
     */
    private boolean hostAttached;

    private boolean injectedFlag = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the cached wrapper came from another activity, which happens if the fragment
        // is reattached to a new host.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }

    /**
     * Idempotent: the first call creates the wrapper and reads the flag, and later calls change
     * nothing.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hostAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injectedFlag) {
            // Set first, so later attaches skip the injector.
            injectedFlag = true;
            ((WebContentInjector) ((GeneratedComponentManager)(UnsafeCasts.unsafeCast(this))).generatedComponent())
                    .injectContent(((dk.torberel.app.presentation.ui.channels.components.content.web.WebContentFragment)(UnsafeCasts.unsafeCast(this))));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hostAttached) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
