/*
 * Adds Hilt injection to the security settings fragment. On attach, it wraps the host context once
 * and injects members once. getContext hands out the cached wrapper, and the layout inflater is
 * cloned onto a Hilt wrapper. The Activity form of onAttach checks that any re-attach targets the
 * activity the wrapper was built for. A boolean guard keeps the component injection to one run per
 * instance.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.security;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class SecuritySettingsHiltBase extends BaseFragment {
  /**
   * Guards inject so that repeated attaches do not inject members a second time.
   */
  private boolean injected134 = false;

  private ContextWrapper hiltContext;

  /**
   * Captured once alongside hiltContext; it decides whether getContext returns null after the host
   * context is lost.
   */
  private boolean hasParentContext;

  /**
   * Calls the BaseFragment no-argument constructor implicitly.
   */
  SecuritySettingsHiltBase() {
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
    // Passes on the first attach because no wrapper exists yet; on later attaches, the wrapper's
    // activity must be the one passed in.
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
    if (!this.injected134) {
      // Set before the component call, so an injection that throws is not retried. The casts throw
      // unless the concrete class is a SecuritySettingsFragment implementing
      // GeneratedComponentManager.
      this.injected134 = true;
      ((SecuritySettingsInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectFragment((SecuritySettingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, returns null unless the Hilt flag kept the wrapper available.
    if (super.getContext() == null && !this.hasParentContext)
      return null;
    // Creates the wrapper lazily if getContext is called before onAttach.
    ensureContextWrapper();
    return (Context)this.hiltContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    // The cloned inflater carries a Hilt wrapper so that inflated views can reach the fragment's
    // component.
    return layoutInflater
      .cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
