/*
 * Gives a login flow fragment a Hilt component context and fills its fields once through the
 * generated component. On attach, a single ContextWrapper is created and then inject runs. Later,
 * getContext and onGetLayoutInflater return wrapped contexts so code and inflated views use the
 * component.
 */
package dk.torberel.app.presentation.ui.login.components;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.torberel.app.presentation.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseLoginFlowFragment extends BaseFragment
{

  // Holds a reference to the ContextWrapper
  private ContextWrapper contextWrapper;

  /**
   * Flipped to true first, so a repeated call from the second onAttach overload skips the
   * component.
   */
  private boolean injected = false;

  /**
   * Holds the Hilt flag read when the wrapper is created. If true, getContext keeps returning the
   * wrapper after the host context disappears.
   */
  private boolean contextAvailable;

  BaseLoginFlowFragment()
  {
    super();
  }

  @Override
  public void onAttach(@NonNull Context context)
  {
    super.onAttach(context);
    // AndroidX's Context overload forwards to the Activity overload, so this pair of calls may run
    // twice. The guards reduce the second run to nothing.
    ensureContextWrapper();

    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity)
  {
    super.onAttach(activity);
    // IllegalStateException is raised when a stored wrapper comes from another activity, as when
    // the instance is attached to a new host.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
             || FragmentComponentManager.findActivity(contextWrapper) == activity,
             "onAttach called multiple times with different Context! "
             + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper()
  {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject()
  {
    if (!injected) {
      injected = true;
      ((LoginFlowComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLoginFlow((LoginFlowFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Nullable
  @Override
  public Context getContext()
  {
    // Since the flag is only set beside a new wrapper, this branch always returns a non-null
    // wrapper.
    if (super.getContext() != null || contextAvailable) {
      ensureContextWrapper();
      return contextWrapper;
    }
    else {
      return null;
    }
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState)
  {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper over the inflater's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
