/*
 * Gives the fingerprint enable fragment a Hilt component context and has the generated component
 * fill its fields one time. On attach, a single ContextWrapper is built from the host context,
 * then inject runs. Later getContext and onGetLayoutInflater calls return wrapped contexts, so
 * dependency lookups and inflated views use the component.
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

public abstract class BaseFingerprintEnableFragment extends BaseFragment
{

  // Holds a reference to the ContextWrapper
  private ContextWrapper contextWrapper;

  /**
   * Flipped to true before the component call, so the second onAttach overload finds it set and
   * skips injection.
   */
  private boolean injected = false;

  /**
   * Holds the Hilt flag read at wrapper creation. When true, getContext keeps giving the wrapper
   * even after super.getContext() returns null.
   */
  private boolean contextAvailable;

  BaseFingerprintEnableFragment()
  {
    super();
  }

  @Override
  public void onAttach(@NonNull Context context)
  {
    super.onAttach(context);
    // The Context overload of onAttach forwards to the Activity overload in AndroidX, so this work
    // can run twice. The guards keep the second run from doing anything.
    ensureContextWrapper();

    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity)
  {
    super.onAttach(activity);
    // Raises IllegalStateException if the stored wrapper comes from a different activity, which
    // happens when one instance is attached again to a new host.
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
      ((FingerprintEnableComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFingerprintEnable((FingerprintEnableFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Nullable
  @Override
  public Context getContext()
  {
    // A true flag is only ever stored next to a new wrapper, so this branch never hands back null
    // through it.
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
    // A new wrapper is built around the inflater's context on every call.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
