/*
 * Provides Hilt injection for the NemsmsFragment screen. Each onAttach wraps the host context once
 * and then injects members once. The wrapper is cached for getContext, and a clone of the layout
 * inflater is bound to a Hilt wrapper. The Activity overload refuses a re-attach whose activity
 * differs from the wrapper's. A boolean flag stops injection from repeating.
 */
package dk.torberel.app.presentation.ui.profile.components.nemsms;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class NemSmsHiltBase extends BaseFragment {
  /**
   * Records that injection ran, so later attaches skip it.
   */
  private boolean injected136 = false;

  private ContextWrapper hiltContext;

  /**
   * Snapshot of the Hilt getContext flag; it lets getContext keep returning the wrapper once the
   * host context is null.
   */
  private boolean hasParentContext;

  /**
   * Forwards the int argument to the BaseFragment constructor.
   */
  NemSmsHiltBase(int paramInt) {
    super(paramInt);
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
    // Passes while no wrapper exists; after that, the wrapper's activity must equal the new one.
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
    if (!this.injected136) {
      // Set before injecting, so a throwing injection is not retried. The casts require a
      // NemsmsFragment that implements GeneratedComponentManager.
      this.injected136 = true;
      ((NemSmsInjector) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectFragment((NemsmsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Detached fragments return null here unless the stored flag is true.
    if (super.getContext() == null && !this.hasParentContext)
      return null;
    // Builds the wrapper if getContext precedes onAttach.
    ensureContextWrapper();
    return (Context)this.hiltContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    // Views inflated here are handed a context able to reach the fragment's component.
    return layoutInflater
      .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
