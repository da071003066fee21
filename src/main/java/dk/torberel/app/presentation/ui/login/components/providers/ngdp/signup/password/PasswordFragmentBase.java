/*
 * Hooks NgdpSignupPasswordFragment into Dagger Hilt. Attaching builds a ContextWrapper over the
 * host context once. inject then hands the fragment to the PasswordFragmentComponent from
 * generatedComponent(), a single time only. getContext and onGetLayoutInflater return wrapped
 * contexts from then on. The class is named after PasswordFragment but injects
 * NgdpSignupPasswordFragment, so the concrete subclass must be that type or the cast in inject
 * throws ClassCastException.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password;

import dagger.hilt.android.flags.FragmentGetContextFix;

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

public abstract class PasswordFragmentBase extends BaseFragment {
  private ContextWrapper contextWrapper;

  /**
   * Captured from the first attached context and never refreshed afterward.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  PasswordFragmentBase() {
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
    // True only on first attach or when FragmentComponentManager.findActivity of the stored wrapper is this activity; the wrapper
    // is never rebuilt for a new host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() because the overridden getContext calls back into this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the fragment's dependencies only once.
  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a nested inject call made during injection does nothing.
      injected = true;
      ((PasswordFragmentComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPasswordFragment((NgdpSignupPasswordFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // Detached and fix enabled: behave like Fragment and report no context.
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper per call.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }
}
