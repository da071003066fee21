/*
 * Gives a fragment subclass its injected dependencies and a wrapped context when it attaches. Both
 * onAttach overloads build componentContext once through ensureContextWrapper and then call
 * inject, which passes the fragment to the entry point returned by generatedComponent(). After
 * that, getContext and onGetLayoutInflater hand out the wrapped context instead of the plain host
 * context.
 */
package dk.torberel.app.presentation.ui.profile.components.drawer;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/** Base class for Fragment subclasses using Hilt dependency injection. */
public abstract class DrawerSectionHiltBase extends dk.torberel.app.presentation.base.BaseFragment {

    /**
     * Created lazily and never reset, so every later getContext call returns this same wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * Set before the entry point runs, so inject does its work at most once even though both
     * onAttach overloads call it.
     */
    private boolean injected = false;
    /**
     * Written together with componentContext; while false, getContext returns null whenever there
     * is no host context.
     */
    private boolean contextFromFactory;

    DrawerSectionHiltBase() {}

    @Override
    public void onAttach(Context context) {
        // super.onAttach(context) may itself call onAttach(Activity); the null check and the
        // injected flag keep that second pass from repeating the work.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach; after that, the activity found from componentContext must be
        // the same instance that is attaching now.
        boolean check = componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(check, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            // Reads super.getContext() because the overridden getContext calls back into this
            // method and would recurse while componentContext is null.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromFactory = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements DrawerSectionEntryPoint.
            DrawerSectionEntryPoint entryPoint = (DrawerSectionEntryPoint) ((GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
            // The value from dagger.hilt.internal.UnsafeCasts.unsafeCast(this) must be an EnableFingerprintFragment, or this cast
            // throws ClassCastException.
            entryPoint.injectDrawerSection((dk.torberel.app.presentation.ui.profile.components.drawer.EnableFingerprintFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the component context, or null when the fragment is not attached and
     * contextFromFactory is false.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFromFactory) {
            return null;
        }
        // Example: if getContext is called inside super.onAttach, the host context is set but
        // componentContext is still null, so this builds it first.
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // cloneInContext leaves the inflater from super unchanged and returns a copy bound to the
        // wrapper.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views use the context from dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper, not the inflater's own.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
