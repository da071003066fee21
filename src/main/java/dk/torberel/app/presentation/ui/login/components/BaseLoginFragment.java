/*
 * Gives a login fragment a Hilt component context and has the generated component inject its
 * fields one time. Attaching builds a single ContextWrapper and then calls inject. After that,
 * getContext and onGetLayoutInflater return wrapped contexts, so lookups and inflated views go
 * through the component.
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

public abstract class BaseLoginFragment extends BaseFragment
{

  // Holds a reference to the ContextWrapper
  private ContextWrapper contextWrapper;

  /**
   * Set before the component call, so the second onAttach overload finds it true and does nothing.
   */
  private boolean injected = false;

  /**
   * Stores the Hilt flag at wrapper creation. When true, getContext still returns the wrapper
   * after the base context is null.
   */
  private boolean contextAvailable;

  BaseLoginFragment()
  {
    super();
  }

  @Override
  public void onAttach(@NonNull Context context)
  {
    super.onAttach(context);
    // Both onAttach overloads can fire for one attach, because AndroidX forwards Context to
    // Activity. The guards keep the wrapper and the injection to one time each.
    ensureContextWrapper();

    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity)
  {
    super.onAttach(activity);
    // Throws IllegalStateException when an existing wrapper is tied to a different activity, which
    // happens on reusing the instance under a new host.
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
      ((LoginFragmentComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLoginFragment((LoginFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Nullable
  @Override
  public Context getContext()
  {
    // A true flag exists only once the wrapper has been built, so this path never returns null.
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
    // A fresh wrapper is created around the inflater's context on each call.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
