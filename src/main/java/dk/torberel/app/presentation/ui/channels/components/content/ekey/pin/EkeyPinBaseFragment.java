/*
 * Adds Hilt injection to the ekey pin component fragment on top of BaseEkeyFragment. Attaching
 * first wraps the host context once in a cached ContextWrapper. It then calls inject(), which
 * reaches the generated component through EkeyPinInjector and injects the concrete
 * EkeyPinComponentFragment a single time. Before the first attach, getContext returns null, since
 * super.getContext() is null and hostAttached is still false.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey.pin;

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

public abstract class EkeyPinBaseFragment extends BaseEkeyFragment {
    private ContextWrapper contextWrapper;

    private boolean hostAttached;

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can subclass through it.
     */
    EkeyPinBaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper belongs to the first activity; reattaching to another one throws instead of
        // reusing it.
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
        // The flag is flipped before injecting, so a throwing injector is not retried on the next
        // attach.
        if (!injected) {
            injected = true;
            ((EkeyPinInjector) ((GeneratedComponentManager)(UnsafeCasts.unsafeCast(this))).generatedComponent())
                    .injectPin(((EkeyPinComponentFragment)(UnsafeCasts.unsafeCast(this))));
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
        // Each call wraps a clone of the inflater in a new component-aware wrapper.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    EkeyPinBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
