/*
 * Gives a home screen fragment a Hilt component context and injects its dependencies one time. On
 * attach, ensureContextWrapper builds one ContextWrapper from the host context, and inject asks
 * the generated component to fill the HomeFragment fields. getContext and onGetLayoutInflater then
 * hand out wrapped contexts, so code and inflated views resolve through the component.
 */
package dk.torberel.app.presentation.ui.home.screens;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.torberel.app.presentation.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHomeFragment extends BaseFragment
{

  // Holds a reference to the ContextWrapper
  private ContextWrapper contextWrapper;

  /**
   * Set before the injection call, so any later call from either onAttach overload skips it.
   */
  private boolean injected = false;

  /**
   * Copied from a Hilt flag when the wrapper is built. When true, getContext keeps returning the
   * wrapper after the host context is gone.
   */
  private boolean contextAvailable;

  BaseHomeFragment(int contentLayoutId)
  {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(@NonNull Context context)
  {
    super.onAttach(context);
    // AndroidX onAttach(Context) forwards to onAttach(Activity) when an activity hosts the
    // fragment, so both overloads can run. The null check and the injected flag turn the second
    // pass into a no-op.
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity)
  {
    super.onAttach(activity);
    // Throws IllegalStateException if a wrapper already exists for a different activity, as when
    // one instance is attached to a new host.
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
      ((ScreenComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectScreen((HomeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Nullable
  @Override
  public Context getContext()
  {
    // contextAvailable only turns true inside ensureContextWrapper, so the wrapper is never null
    // when this branch returns it.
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
    // Makes a fresh wrapper around the inflater's own context on each call.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
