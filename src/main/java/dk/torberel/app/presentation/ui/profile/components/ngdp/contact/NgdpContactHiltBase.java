/*
 * Hooks the contact settings fragment into Hilt injection. When the fragment attaches, a context
 * wrapper is created on first use and members are injected a single time. getContext serves the
 * cached wrapper, and inflation goes through an inflater cloned onto a Hilt wrapper. The Activity
 * overload checks that any second attach uses the activity already wrapped.
 */
package dk.torberel.app.presentation.ui.profile.components.ngdp.contact;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class NgdpContactHiltBase extends BaseFragment {
  /**
   * Once true, later attaches skip member injection.
   */
  private boolean injected138 = false;

  private ContextWrapper hiltContext;

  /**
   * Set when the wrapper is created; it lets getContext return the wrapper after the host context
   * is gone.
   */
  private boolean hasParentContext;

  /**
   * Implicitly invokes the BaseFragment no-argument constructor.
   */
  NgdpContactHiltBase() {
  }

  @Override
  public void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    // With no wrapper yet, this passes; otherwise the attaching activity must match the wrapped
    // one.
    Preconditions.checkState(
        (this.hiltContext == null || FragmentComponentManager.findActivity(this.hiltContext) == paramActivity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  // Wraps the host context once, on first use
  private void ensureContextWrapper() {
    if (this.hiltContext == null) {
      this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Members are injected only on the first attach
  @Override
  protected void inject() {
    if (!this.injected138) {
      // Flipped before injecting, so a failing injection runs only once. The casts require an
      // NgdpContactSettingsFragment that implements GeneratedComponentManager.
      this.injected138 = true;
      ((NgdpContactInjector) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectFragment((NgdpContactSettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null when detached, unless the flag captured at wrap time is true.
    if (super.getContext() == null && !this.hasParentContext)
      return null;
    // Builds the wrapper lazily when getContext comes before onAttach.
    ensureContextWrapper();
    return (Context)this.hiltContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    // Inflated views receive a wrapper through which the fragment's component can be reached.
    return layoutInflater
      .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
