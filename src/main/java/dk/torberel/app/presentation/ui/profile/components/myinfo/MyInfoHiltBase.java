/*
 * Wires Hilt injection into the my-info fragment. Either onAttach builds a context wrapper on
 * first use and then injects members once. getContext and the layout inflater both route through
 * Hilt wrappers. The Activity overload verifies that a repeated attach uses the same activity. The
 * injection flag and the cached wrapper are the state shared between these methods.
 */
package dk.torberel.app.presentation.ui.profile.components.myinfo;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class MyInfoHiltBase extends BaseFragment {
  /**
   * True after the first inject; it prevents member injection from repeating on later attaches.
   */
  private boolean injected135 = false;

  private ContextWrapper hiltContext;

  /**
   * Fixed when the wrapper is built; when true, getContext still returns the wrapper after the
   * host context becomes null.
   */
  private boolean hasParentContext;

  MyInfoHiltBase() {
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
    // Skipped on a first attach since hiltContext is null; afterwards, attaching to another
    // activity fails here.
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
    if (!this.injected135) {
      // Flipped first, so an injection that throws is not retried. The casts need a MyInfoFragment
      // subclass that implements GeneratedComponentManager.
      this.injected135 = true;
      ((MyInfoInjector) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectFragment((MyInfoFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null after detach unless the wrap-time flag says otherwise.
    if (super.getContext() == null && !this.hasParentContext)
      return null;
    // Handles a getContext call that arrives before any onAttach.
    ensureContextWrapper();
    return (Context)this.hiltContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    // Inflated views get a context wrapper that can resolve the fragment's component.
    return layoutInflater
      .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
