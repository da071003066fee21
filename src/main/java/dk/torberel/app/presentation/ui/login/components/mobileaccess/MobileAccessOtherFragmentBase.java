/*
 * Gives a fragment its Hilt component. It wraps the host context once on attach and then injects
 * the MobileAccessPasswordFragment subclass through MobileAccessComponent. getContext returns the
 * wrapper, and onGetLayoutInflater clones the inflater around a new one, so inflated views can
 * reach the component. Wrapping must come before injection. The instance must also implement
 * GeneratedComponentManager, or the cast in inject fails.
 */
package dk.torberel.app.presentation.ui.login.components.mobileaccess;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class MobileAccessOtherFragmentBase extends BaseFragment {
  /**
   * Set lazily once and kept for the fragment's life, so later attaches reuse it.
   */
  private ContextWrapper componentContext;

  private boolean contextFlag;

  private boolean injected;

  MobileAccessOtherFragmentBase() {
    this.injected = false;
  }

  @Override
  public void onAttach(Context target) {
    super.onAttach(target);
    // Runs after super.onAttach so that super.getContext has the host context to wrap.
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity target) {
    super.onAttach(target);
    ContextWrapper contextWrapper = this.componentContext;
    // A wrapper from an earlier attach must belong to this same activity, otherwise the state
    // check throws.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == target), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflaterWithInjector = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater that super returned, so views inflated from it see the
    // fragment's component.
    return layoutInflaterWithInjector.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterWithInjector, this));
  }

  @Override
  public Context getContext() {
    // Returns null while unattached unless the getContext fix is disabled, in which case the
    // wrapper made earlier is kept.
    if (super.getContext() == null && !this.contextFlag)
      return null; 
    ensureContextWrapper();
    return this.componentContext;
  }

  private void ensureContextWrapper() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  // Runs the component's members injection only once per instance.
  @Override
  protected void inject() {
    if (!this.injected) {
      this.injected = true;
      ((MobileAccessComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMobileAccessView((MobileAccessPasswordFragment) UnsafeCasts.unsafeCast(this));
    } 
  }
}
