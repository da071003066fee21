/*
 * Gives a forgot-password fragment a Hilt component context and injects its fields once through
 * the generated component. Attaching creates a single ContextWrapper and then calls inject. From
 * then on, getContext and onGetLayoutInflater return wrapped contexts, so code and inflated views
 * reach the component's bindings.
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

public abstract class BaseForgotPasswordFragment extends BaseFragment
{

  // Holds a reference to the ContextWrapper
  private ContextWrapper contextWrapper;

  /**
   * Marked before the component call, so a second attach pass leaves the fields as they are.
   */
  private boolean injected = false;

  /**
   * Records a Hilt flag when the wrapper is built. If true, getContext goes on returning the
   * wrapper after the host context has gone.
   */
  private boolean contextAvailable;

  BaseForgotPasswordFragment()
  {
    super();
  }

  @Override
  public void onAttach(@NonNull Context context)
  {
    super.onAttach(context);
    // In AndroidX, onAttach(Context) calls onAttach(Activity) for activity hosts, so this sequence
    // can repeat. The null check and the flag make the repeat harmless.
    ensureContextWrapper();

    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity)
  {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper already exists for another activity, as when the
    // same instance is reused under a new host.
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
      ((ForgotPasswordComponent) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectForgotPassword((ForgotPasswordFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Nullable
  @Override
  public Context getContext()
  {
    // contextAvailable becomes true only inside ensureContextWrapper, so the wrapper exists
    // whenever this branch returns it.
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
    // Wraps the inflater's context anew each time this is called.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
