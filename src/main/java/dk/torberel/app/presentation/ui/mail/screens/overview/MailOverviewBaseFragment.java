/*
 * Injects MailOverviewFragment's dependencies on attach and replaces the plain host context with a
 * Hilt context wrapper. Both onAttach overloads build the wrapper once and inject once, and
 * getContext and onGetLayoutInflater hand out wrapped contexts.
 */
package dk.torberel.app.presentation.ui.mail.screens.overview;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class MailOverviewBaseFragment extends BaseFragment {
  private ContextWrapper contextWrapper45;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when it is true,
   * getContext keeps returning the wrapper after the host context is gone.
   */
  private boolean componentAvailable;

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // androidx super.onAttach(Context) calls onAttach(Activity) for an activity host, so the steps
    // below can run twice; the guards turn the repeats into no-ops.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper45;
    // Fails the state check if the fragment is reattached to a different activity than the one the
    // wrapper was built for.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  MailOverviewBaseFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper45 == null) {
      // Needs super.onAttach to have run first, so that super.getContext() is non-null.
      contextWrapper45 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the dependencies of this fragment; runs only once.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MailOverviewComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MailOverviewFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach while the flag is false, this returns null.
    if (super.getContext() == null && !componentAvailable) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper45;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so inflated views get the context from FragmentComponentManager.createContextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
