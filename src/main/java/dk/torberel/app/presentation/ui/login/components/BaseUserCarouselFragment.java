/*
 * Gives a user carousel fragment a Hilt component context and injects its fields through the
 * generated component, at most once. The generated component receives a
 * UserCarouselComponentFragment. Attaching creates a single ContextWrapper and then calls inject.
 * Afterward, getContext and onGetLayoutInflater return wrapped contexts for lookups and inflated
 * views.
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

public abstract class BaseUserCarouselFragment extends BaseFragment
{

  // Holds a reference to the ContextWrapper
  private ContextWrapper contextWrapper;

  /**
   * Set to true first, so any repeat from the other onAttach overload skips the component.
   */
  private boolean injected = false;

  /**
   * Holds the Hilt flag read when the wrapper is built. When true, getContext still hands out the
   * wrapper once the base context is null.
   */
  private boolean contextAvailable;

  BaseUserCarouselFragment()
  {
    super();
  }

  @Override
  public void onAttach(@NonNull Context context)
  {
    super.onAttach(context);
    // Because AndroidX forwards the Context overload to the Activity overload, both may run. The
    // guards keep the second pass from doing anything.
    ensureContextWrapper();

    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity)
  {
    super.onAttach(activity);
    // IllegalStateException is thrown when an existing wrapper belongs to a different activity,
    // for example on reattaching the instance to a new host.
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
      ((UserCarouselFragmentComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUserCarousel((UserCarouselComponentFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Nullable
  @Override
  public Context getContext()
  {
    // contextAvailable is only set true together with the wrapper, so a non-null wrapper is
    // returned here.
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
    // Each call wraps the inflater's context in a new wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
