package dk.torberel.app.presentation.ui.navigation.components;

import W7.c_2;
import W7.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/** Base class for Fragment subclasses using Hilt dependency injection. */
public abstract class HiltNavBarFragmentBase extends dk.torberel.app.presentation.base.BaseFragment {

    private ContextWrapper componentContext;

    /**
     * Set before the entry point is called, so a repeat onAttach or a nested call skips injection;
     * each instance is injected at most once.
     */
    private boolean injected = false;
    private boolean contextFromFactory;

    HiltNavBarFragmentBase() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, while componentContext is still null; after that,
        // T7.f_2.d(componentContext) must be the same activity instance.
        boolean check = componentContext == null || T7.f_2.d(componentContext) == activity;
        d_2.c(check, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        // Built only once; later attaches keep the first wrapper and contextFromFactory value.
        if (componentContext == null) {
            componentContext =  T7.f_2.b(super.getContext(), this);
            this.contextFromFactory = P7.a_2.a(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            NavBarComponentEntryPoint entryPoint = (NavBarComponentEntryPoint) ((c_2) W7.e_2.a(this)).h3();
            entryPoint.injectNavBarComponent((dk.torberel.app.presentation.ui.navigation.components.NavBarComponentFragment) W7.e_2.a(this));
        }
    }

    /**
     * Returns the component context, or null when the fragment is not attached and
     * contextFromFactory is false.
     */
    @Override
    public Context getContext() {
        // Once contextFromFactory is true, the wrapper is returned even while super.getContext()
        // is null.
        if (super.getContext() == null && !contextFromFactory) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the context from T7.f_2.c instead of the inflater's own.
        return layoutInflater.cloneInContext(T7.f_2.c(layoutInflater, this));
    }
}
