/*
 * Gives a reset-password fragment a Hilt component context and injects its fields once through the
 * generated component, which receives a ResetMobileAccessPasswordFragment. onAttach builds a
 * single ContextWrapper and then runs inject. getContext and onGetLayoutInflater then give out
 * wrapped contexts, so code and inflated views resolve through the component.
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

public abstract class BaseResetPasswordFragment extends BaseFragment
{

  // Holds a reference to the ContextWrapper
  private ContextWrapper contextWrapper;

  /**
   * Marked before injecting, so a second attach pass does not inject again.
   */
  private boolean injected = false;

  /**
   * Takes the Hilt flag when the wrapper is built. If true, getContext keeps returning the wrapper
   * after the host context goes away.
   */
  private boolean contextAvailable;

  BaseResetPasswordFragment()
  {
    super();
  }

  @Override
  public void onAttach(@NonNull Context context)
  {
    super.onAttach(context);
    // In AndroidX, onAttach(Context) forwards to onAttach(Activity), so these steps can run twice.
    // The null check and the flag make the repeat a no-op.
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity)
  {
    super.onAttach(activity);
    // Throws IllegalStateException if the stored wrapper belongs to another activity, as when one
    // instance is attached to a new host.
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
      // The cast fails with ClassCastException unless the runtime object is a
      // ResetMobileAccessPasswordFragment.
      injected = true;
      ((ResetPasswordComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectResetPassword((ResetMobileAccessPasswordFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Nullable
  @Override
  public Context getContext()
  {
    // The flag is set only where the wrapper is created, so this branch never returns null.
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
