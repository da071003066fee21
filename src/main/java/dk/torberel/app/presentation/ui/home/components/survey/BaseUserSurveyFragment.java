/*
 * Prepares a UserSurveyFragment for injection. On attach it wraps the host context in a component
 * context wrapper, then injects the fragment's members once through the UserSurveyFragmentInjector
 * its component implements. getContext and onGetLayoutInflater hand out wrapped contexts rather
 * than the raw host context. Fragment.onAttach(Context) also calls onAttach(Activity) when there
 * is a host activity, so both overrides can run for one attach, which is why the wrapper is built
 * lazily and inject is guarded by a flag.
 */
package dk.torberel.app.presentation.ui.home.components.survey;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class BaseUserSurveyFragment extends BaseFragment {
  /**
   * Built on the first attach and kept afterwards; the check in onAttach(Activity) compares its
   * activity with any newly attached one.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the stored wrapper after the fragment's own context is
   * gone.
   */
  private boolean disableGetContext;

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
    // Make sure it's the same activity that was attached in a previous onAttach call
    dagger.hilt.internal.Preconditions.checkState(
            this.componentContext == null
                    || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained."
    );
    ensureContextWrapper();
    inject();
  }

  BaseUserSurveyFragment() {
    super();
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      // The flag is read together with the wrapper, so its value is fixed by the first attach.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!BaseUserSurveyFragment.this.injected) {
      BaseUserSurveyFragment.this.injected = true;
      ((UserSurveyFragmentInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((UserSurveyFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach with the flag false, super.getContext() is null and this returns null
    // instead of the old wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  // Inflates views with a context that wraps this fragment.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is built around the inflater's own context on each call instead of reusing
    // componentContext.
    Context inflaterContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this);
    return original.cloneInContext(inflaterContext);
  }
}
