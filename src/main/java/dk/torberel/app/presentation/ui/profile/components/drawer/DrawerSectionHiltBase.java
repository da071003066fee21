package dk.torberel.app.presentation.ui.profile.components.drawer;

import W7.c_2;
import W7.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/** Base class for Fragment subclasses using Hilt dependency injection. */
public abstract class DrawerSectionHiltBase extends dk.torberel.app.presentation.base.BaseFragment {

    private ContextWrapper componentContext;

    /**
     * Set before the entry point is called, so a second attach skips injection; at most one
     * injection per instance.
     */
    private boolean injected = false;
    private boolean contextFromFactory;

    DrawerSectionHiltBase() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, while componentContext is null; later attaches must resolve to
        // the same activity instance.
        boolean check = componentContext == null || T7.f_2.d(componentContext) == activity;
        d_2.c(check, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        // Created once; later attaches reuse the first wrapper and contextFromFactory value.
        if (componentContext == null) {
            componentContext = T7.f_2.b(super.getContext(), this);
            this.contextFromFactory = P7.a_2.a(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            DrawerSectionEntryPoint entryPoint = (DrawerSectionEntryPoint) ((c_2) W7.e_2.a(this)).h3();
            // The value from W7.e_2.a(this) must be an EnableFingerprintFragment, or this cast
            // throws ClassCastException.
            entryPoint.injectDrawerSection((dk.torberel.app.presentation.ui.profile.components.drawer.EnableFingerprintFragment) W7.e_2.a(this));
        }
    }

    /**
     * Returns the component context, or null when the fragment is not attached and
     * contextFromFactory is false.
     */
    @Override
    public Context getContext() {
        // With contextFromFactory true, the wrapper is returned even when super.getContext() is
        // null.
        if (super.getContext() == null && !contextFromFactory) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views use the context from T7.f_2.c, not the inflater's own.
        return layoutInflater.cloneInContext(T7.f_2.c(layoutInflater, this));
    }
}
