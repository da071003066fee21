/*
 * Gives a PdfViewComponentFragment its Hilt dependencies and a Hilt-aware context. Attaching,
 * through either onAttach overload, builds the component context once and then runs inject(),
 * which passes the fragment to the generated component's PdfViewerInjector method. The injected
 * flag makes later calls to inject() do nothing. getContext() and onGetLayoutInflater() both
 * return contexts wrapped around this fragment, so code using them can reach its component.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class PdfViewerInjectingFragment extends BaseFragment
{
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    PdfViewerInjectingFragment() {}

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The flag flips before the component call. That call needs this instance to be a
            // PdfViewComponentFragment and the component to implement PdfViewerInjector, or the
            // casts throw ClassCastException.
            injected = true;
            ((PdfViewerInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPdfViewComponentFragment((PdfViewComponentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // Returns null once detached, unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
