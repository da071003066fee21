/*
 * Injects a fragment's dependencies when it attaches and gives the fragment a wrapped context.
 * Each onAttach overload first builds the wrapper through ensureContextWrapper and then calls
 * inject(). The injected flag means that if both overloads run, injection still happens only once.
 * inject() passes this instance to a SenderOverviewInjector, so the instance must be a
 * SenderOverviewFragment. The contextWrapper and disableGetContext fields are set together, once,
 * from the first context seen.
 */
package dk.torberel.app.presentation.ui.senders.screens.overview;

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

public abstract class SenderOverviewFragmentBase extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  private boolean injected = false;

  SenderOverviewFragmentBase() {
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
    // Rejects an attach to a different activity: once a wrapper exists, the activity it wraps must
    // be the one passed now.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read together with the wrapper, because getContext() uses this flag to decide what to
      // return once the fragment has no context.
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SenderOverviewInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SenderOverviewFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // Returns the wrapped context while the fragment is attached.
  @Override
  public Context getContext() {
    // After detach, super.getContext() is null. Unless the flag is set, null is returned rather
    // than the old wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the context from FragmentComponentManager.createContextWrapper, not the inflater's original
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
