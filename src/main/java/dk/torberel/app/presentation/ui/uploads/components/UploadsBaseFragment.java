/*
 * Base for UploadsFragment that wires it into Hilt. Both onAttach overloads first build a Hilt
 * wrapper around the host context, then inject through the component from generatedComponent(),
 * cast to UploadsFragmentInjector. getContext returns that wrapper, and the layout inflater is
 * cloned onto a fresh wrapper, so inflated views also see Hilt's context. The injected flag keeps
 * injection to one call, and a subclass other than UploadsFragment throws ClassCastException at
 * the cast.
 */
package dk.torberel.app.presentation.ui.uploads.components;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class UploadsBaseFragment extends BaseFragment {
    /**
     * Created on first attach and never cleared, so it stays bound to that first host activity.
     */
    private ContextWrapper contextWrapper;

    private boolean contextAvailable;

    private boolean injected = false;

    @Override
    public void
    onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void
    onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper's activity is not the activity
        // attaching now.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    

              ensureContextWrapper();
        inject();
    }

    UploadsBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Caches the Hilt flag that getContext checks once the base context has become null.
            this.contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        } 
    }

    // Injects the dependencies only once, through the generated component.
    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((UploadsFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUploadsFragment((UploadsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Without a base context, null is returned unless the flag is true, in which case the
        // earlier wrapper is still returned.
        if (super.getContext() == null && !this.contextAvailable)
            return null; 
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
