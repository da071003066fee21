/*
 * Supplies Hilt member injection for the account fragment. Both onAttach versions ensure a single
 * cached context wrapper and then inject members once. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater onto a fresh Hilt wrapper. Attaching again to a
 * different activity through the Activity overload fails its state check. Shared state is the
 * wrapper, its flag and the injected guard.
 */
package dk.torberel.app.presentation.ui.profile.components.ngdp.account;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class NgdpAccountHiltBase extends BaseFragment {
  /**
   * Keeps member injection to one run per instance across repeated attaches.
   */
  private boolean injected137 = false;

  private ContextWrapper hiltContext;

  /**
   * Taken from the Hilt flag when the wrapper is built; when true, getContext returns the wrapper
   * even with no host context.
   */
  private boolean hasParentContext;

  /**
   * Relies on the BaseFragment no-argument constructor.
   */
  NgdpAccountHiltBase() {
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
    // A first attach has no wrapper and passes; a later one must target the wrapper's own
    // activity.
    Preconditions.checkState(
        (this.hiltContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.hiltContext) == paramActivity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  // Wraps the host context once, on first use
  private void ensureContextWrapper() {
    if (this.hiltContext == null) {
      this.hiltContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Members are injected only on the first attach
  @Override
  protected void inject() {
    if (!this.injected137) {
      // The guard is set ahead of the call, so a failed injection is not repeated. The casts
      // require an NgdpAccountFragment implementing GeneratedComponentManager.
      this.injected137 = true;
      ((NgdpAccountInjector) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectFragment((NgdpAccountFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Without a host context, returns null unless the stored flag allows the wrapper.
    if (super.getContext() == null && !this.hasParentContext)
      return null;
    // Covers calls to getContext made before onAttach.
    ensureContextWrapper();
    return (Context)this.hiltContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    // The inflater clone uses a Hilt wrapper so inflated views see the fragment's component.
    return layoutInflater
      .cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
