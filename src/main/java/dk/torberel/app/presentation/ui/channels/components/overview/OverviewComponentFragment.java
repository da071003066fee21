/*
 * Connects ChannelOverviewFragment to its Hilt component. On attach it builds a context wrapper
 * tied to this fragment and then has the component fill the subclass's fields, at most once.
 * getContext and the layout inflater return that wrapper instead of the host context.
 */
package dk.torberel.app.presentation.ui.channels.components.overview;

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

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class OverviewComponentFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  private boolean injected22 = false;

  OverviewComponentFragment() {
  }

  @Override
  public void onAttach(Context context) {
    // The super call must come first, or super.getContext() is still null when the wrapper is
    // built. When the host is an activity, Fragment.onAttach(Context) calls onAttach(Activity)
    // before returning, so the next two lines normally do nothing.
    super.onAttach(context);
    ensureContextWrapper();
    this.inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if the cached wrapper belongs to another activity, which happens when a retained
    // instance is reattached.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    this.inject();
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // injected22 keeps the two onAttach paths from injecting twice.
    if (!injected22) {
      injected22 = true;
      ((OverviewFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((ChannelOverviewFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach. If the fix is disabled, it returns the old wrapper
    // after detach.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context that wraps this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
